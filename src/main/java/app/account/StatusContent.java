/*
 * Composable content with two forms chosen by constructor. Kind 0 renders a status with a list and
 * a Function1 handler through renderStatusWithAction; kind 1 renders a status with a Modifier
 * through renderStatus. The value and onClick fields change type by kind, and invoke casts them
 * back.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class StatusContent implements Function2 {
    public final int kind;
    public final String label;
    public final String marker;
    /**
     * Holds a List for kind 0 and a String for kind 1.
     */
    public final Object value;
    /**
     * Holds a Function1 for kind 0 and a Modifier for kind 1.
     */
    public final Object onClick;
    /**
     * Kind 0 uses this as changed flags with the low bit added; kind 1 passes it as a plain int
     * and uses a constant for the flags.
     */
    public final int contentFlags;

    public StatusContent(String str2, String str3, String str4, Modifier modifier5, int i3, int i6) {
        super();
        this.kind = 1;
        this.label = str2;
        this.marker = str3;
        this.value = str4;
        this.onClick = modifier5;
        this.contentFlags = i3;
    }

    public StatusContent(String str2, List list3, String str4, Function1 composableFunction15, int i6) {
        super();
        this.kind = 0;
        this.label = str2;
        // In this form the list goes into value and the second string into marker.
        this.value = list3;
        this.marker = str4;
        this.onClick = composableFunction15;
        this.contentFlags = i6;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    // For example, contentFlags 6 gives updateChangedFlags(7).
                    int i2 = RecomposeScopeImplKt.updateChangedFlags(this.contentFlags | 1);
                    AccountUiUtils.renderStatusWithAction(
                            this.label,
                            (List) this.value,
                            this.marker,
                            (Function1) this.onClick,
                            composer,
                            i2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    // Constant flags that do not depend on any field.
                    int i3 = RecomposeScopeImplKt.updateChangedFlags(24577);
                    AccountUiUtils.renderStatus(
                            this.label,
                            this.marker,
                            (String) this.value,
                            (Modifier) this.onClick,
                            this.contentFlags,
                            composer,
                            i3);
                    return Unit.INSTANCE;
                }
        }
    }
}
