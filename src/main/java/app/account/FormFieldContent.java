/*
 * Composable content callback with two layouts over the same fields, chosen by which constructor
 * built it. Kind 0 renders through renderFormField and kind 1 through renderFormFieldModified. The
 * value and icon fields hold different types in each kind and invoke casts them back, so each
 * constructor only works with its own branch.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FormFieldContent implements Function2 {
    /**
     * Fixed by the constructor, not passed in: 1 for the first constructor and 0 for the second.
     */
    public final int kind;
    public final String label;
    public final Function0 marker;
    /**
     * Holds a String for kind 0 and a Modifier for kind 1.
     */
    public final Object value;
    public final boolean enabled;
    /**
     * Holds a Modifier for kind 0 and an Integer for kind 1.
     */
    public final Object icon;
    /**
     * Kind 0 passes this as a plain argument; kind 1 uses it as the changed flags.
     */
    public final int argCount;
    public final int modifierFlags;

    public FormFieldContent(String str4, Function0 composableAction, Modifier modifier, boolean z2, Integer integer2, int i, int i5) {
        super();
        this.kind = 1;
        this.label = str4;
        this.marker = composableAction;
        this.value = modifier;
        this.enabled = z2;
        this.icon = integer2;
        this.argCount = i;
        this.modifierFlags = i5;
    }

    public FormFieldContent(String str2, String str3, int i, boolean z2, Function0 composableAction, Modifier modifiers2, int i3) {
        super();
        this.kind = 0;
        this.label = str2;
        this.value = str3;
        this.argCount = i;
        this.enabled = z2;
        this.marker = composableAction;
        this.icon = modifiers2;
        this.modifierFlags = i3;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (this.kind) {
            case 0:
                {
                    // The low bit is ORed in before conversion; for example, modifierFlags 6 gives
                    // updateChangedFlags(7).
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1);
                    AccountUiUtils.renderFormField(
                            this.label,
                            (String) this.value,
                            this.argCount,
                            this.enabled,
                            this.marker,
                            (Modifier) this.icon,
                            composer,
                            flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here the flags come from argCount, and modifierFlags goes in as the separate
                    // last argument; for example, argCount 2 and modifierFlags 4 give
                    // updateChangedFlags(3), with 4 at the end.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.argCount | 1);
                    AccountUiUtils.renderFormFieldModified(
                            this.label,
                            this.marker,
                            (Modifier) this.value,
                            this.enabled,
                            (Integer) this.icon,
                            composer,
                            flags,
                            this.modifierFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
