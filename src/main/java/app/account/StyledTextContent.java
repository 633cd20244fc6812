/*
 * Composable content that forwards a styled element's int, Modifier, two long values and two float
 * values to renderStyledText.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StyledTextContent implements Function2 {
    public final int argCount;
    public final Modifier label;
    public final long marker;
    public final long value;
    public final float enabled;
    public final float icon;
    public final int contentFlags;
    public final int modifierFlags;

    /**
     * Stores each argument unchanged, and invoke forwards them in the same order.
     */
    public StyledTextContent(int argCount, Modifier label, long marker, long value, float enabled, float icon, int contentFlags, int modifierFlags) {
        super();
        this.argCount = argCount;
        this.label = label;
        this.marker = marker;
        this.value = value;
        this.enabled = enabled;
        this.icon = icon;
        this.contentFlags = contentFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final int i2;
        // The low bit is ORed in, so contentFlags 4 gives updateChangedFlags(5); modifierFlags is
        // passed separately as the final argument.
        i2 = RecomposeScopeImplKt.updateChangedFlags(this.contentFlags | 1);
        AccountUiUtils.renderStyledText(
                this.argCount,
                this.label,
                this.marker,
                this.value,
                this.enabled,
                this.icon,
                (Composer)arg1,
                i2,
                this.modifierFlags);
        return Unit.INSTANCE;
    }
}
