/*
 * Restart lambda that replays one WidgetsKt.icon call with its captured kind, label, icon modifier
 * and amount each time Compose invokes it.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final String label;
    public final androidx.compose.ui.Modifier icon;
    public final long amount;
    public final int changedBits;
    public final int defaultBits;

    public IconContentLambda(int kind, String label, androidx.compose.ui.Modifier icon, long amount, int changedBits, int defaultBits) {
        this.kind = kind;
        this.label = label;
        this.icon = icon;
        this.amount = amount;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // changedBits is ORed with 1 before updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        // defaultBits is forwarded as stored.
        WidgetsKt.icon(this.kind, this.label, this.icon, this.amount, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
