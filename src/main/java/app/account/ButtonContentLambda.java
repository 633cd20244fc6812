package app.account;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Both variant branches make the same ActionButton call and pass 1 as the changed value.
 */
public final class ButtonContentLambda implements R4.e_2 {
    public final int variant;
    public final String label;
    public final Function0 onClick;

    /**
     * The changed argument is not stored.
     */
    public ButtonContentLambda(String label, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.ActionButton(this.label, this.onClick, $composer, S0.b_2.x(1));
                return D4.r_2.a;
            default:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.ActionButton(this.label, this.onClick, $composer2, S0.b_2.x(1));
                return D4.r_2.a;
        }
    }
}
