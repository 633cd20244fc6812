/*
 * Restart lambda that redraws a captured string with one of four text composables chosen by
 * variant: 0 gives HeaderText, 1 gives LabelText, 2 gives ActionChip, and any other value gives
 * InfoText.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String text;

    /**
     * changed is ignored, and each branch supplies its own mask.
     */
    public TextContentLambda(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                // Only this branch passes 7 rather than 1 to updateChangedFlags.
                AmountFormatter.HeaderText(this.text, $composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.LabelText(this.text, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p0;
                ((Number) p1).intValue();
                SupportUiKt.ActionChip(this.text, $composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Catches variant 3 and every unmatched value.
            default:
                Composer $composer4 = (Composer) p0;
                ((Number) p1).intValue();
                SupportUiKt.InfoText(this.text, $composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
