/*
 * Composable content lambda that draws one action button from a stored label and click callback
 * each time Compose invokes it with a Composer and a changed mask.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String label;
    public final Function0 onClick;

    /**
     * The changed argument is not kept. The variant only picks a switch branch, and both branches
     * make the same ActionButton call.
     */
    public ButtonContentLambda(String label, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                // The incoming int mask is unboxed but ignored, and updateChangedFlags(1) is
                // passed in its place.
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.ActionButton(this.label, this.onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.ActionButton(this.label, this.onClick, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
