/*
 * Composable content callback that renders a string and a no-argument action through
 * renderIntParam. Both switch branches make the identical call, so kind does not change what is
 * rendered.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IntParamContent implements Function2 {
    public final int kind;
    public final String value;
    /**
     * Function0 forwarded as the renderer's second argument.
     */
    public final Function0 label;
    /**
     * Changed flags from the caller; invoke ORs in 1 before forwarding, so 4 becomes
     * updateChangedFlags(5).
     */
    public final int marker;
    /**
     * Forwarded unchanged as the renderer's last argument.
     */
    public final int argCount;

    public IntParamContent(String str8, Function0 composableAction, int i7, int i3, int i4) {
        super();
        // kind comes from the last constructor argument, not the first.
        this.kind = i4;
        this.value = str8;
        this.label = composableAction;
        this.marker = i7;
        this.argCount = i3;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (this.kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.marker | 1);
                    AccountUiUtils.renderIntParam(
                            this.value,
                            this.label,
                            composer,
                            flags,
                            this.argCount);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.marker | 1);
                    AccountUiUtils.renderIntParam(
                            this.value,
                            this.label,
                            composer,
                            flags,
                            this.argCount);
                    return Unit.INSTANCE;
                }
        }
    }
}
