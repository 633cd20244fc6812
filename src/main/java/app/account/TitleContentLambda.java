/*
 * Restart lambda that calls TitleBlock again with two resource ids, a title and a subtitle
 * captured at construction.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2<Object, Object, Object> {
    public final int titleResId;
    public final int subtitleResId;
    public final String title;
    public final String subtitle;
    public final int changedBits;

    /**
     * The constructor order differs from the field order: changedBits comes third, before the two
     * strings.
     */
    public TitleContentLambda(int titleResId, int subtitleResId, int changedBits, String title, String subtitle) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.title = title;
        this.subtitle = subtitle;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // changedBits is ORed with 1 first, so 6 becomes 7 before updateChangedFlags runs.
        AmountFormatter.TitleBlock(this.titleResId, this.subtitleResId, this.title, this.subtitle, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
