/*
 * Restart lambda that redraws one of two label composables from a captured label, a modifier and
 * two int masks. Variant 0 calls IconLabel and any other variant calls CaptionLabel.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String label;
    public final androidx.compose.ui.Modifier painter;
    public final int changedBits;
    public final int defaultBits;

    public LabelContentLambda(String label, androidx.compose.ui.Modifier painter, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.label = label;
        this.painter = painter;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                // Here changedBits goes in the third position as a plain int, and defaultBits is
                // the value ORed with 1, so 2 becomes 3.
                AmountFormatter.IconLabel(this.label, (androidx.compose.ui.Modifier) this.painter, this.changedBits, $composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                // CaptionLabel gets the reverse mapping: changedBits is ORed with 1 as the changed
                // mask and defaultBits is forwarded raw.
                AmountFormatter.CaptionLabel(this.label, this.painter, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
