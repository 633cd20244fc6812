package app.account;

import androidx.compose.runtime.Composer;

/**
 * Variant 0 shows HeaderText, 1 LabelText, 2 ActionChip, and anything else InfoText. The
 * constructor's changed argument is dropped.
 */
public final class TextContentLambda implements R4.e_2 {
    public final int variant;
    public final String text;

    public TextContentLambda(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                // HeaderText is the only branch that gets 7 rather than 1.
                AmountFormatter.HeaderText(this.text, $composer, S0.b_2.x(7));
                return D4.r_2.a;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.LabelText(this.text, $composer2, S0.b_2.x(1));
                return D4.r_2.a;
            case 2:
                Composer $composer3 = (Composer) p0;
                ((Number) p1).intValue();
                SupportUiKt.ActionChip(this.text, $composer3, S0.b_2.x(1));
                return D4.r_2.a;
            default:
                Composer $composer4 = (Composer) p0;
                ((Number) p1).intValue();
                SupportUiKt.InfoText(this.text, $composer4, S0.b_2.x(1));
                return D4.r_2.a;
        }
    }
}
