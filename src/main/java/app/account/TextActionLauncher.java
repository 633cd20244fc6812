/*
 * Composition lambda that holds two strings, a long and a Modifier and forwards them to a
 * composable chosen by kind. Kind 0 calls AmountFormatter.amountRow, and any other kind calls
 * SupportUiKt.HtmlBody with the same arguments.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextActionLauncher implements Function2<Object, Object, Object> {

    /**
     * First text argument forwarded to the underlying composable.
     */
    public final String first;

    /**
     * Second text argument forwarded to the underlying composable.
     */
    public final String second;

    /**
     * Numeric argument forwarded to the underlying composable.
     */
    public final long timestamp;

    /**
     * Composite argument forwarded to the underlying composable.
     */
    public final androidx.compose.ui.Modifier callback;

    /**
     * Selects which composable body to launch.
     */
    public final int kind;

    /**
     * The Modifier parameter named composite is stored in the field callback. The int just before
     * kind is not stored.
     */
    public TextActionLauncher(String first, String second, long timestamp, androidx.compose.ui.Modifier composite, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.callback = composite;
    }

    @Override
    public final Object invoke(Object composerO, Object changedO) {
        // The composer is cast, and the changed argument is only checked to be a non-null Integer.
        // The flags passed on are fixed constants and are never derived from changed.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(391);
                AmountFormatter.amountRow(first, second, timestamp, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                // Kind 0 uses 391, while every other kind uses 385.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                SupportUiKt.HtmlBody(first, second, timestamp, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 1 and every other value, negatives included, run exactly the same call as this
            // branch.
            default: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                SupportUiKt.HtmlBody(first, second, timestamp, callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
