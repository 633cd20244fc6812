/*
 * Composable content lambda that localizes the second element of a Pair through
 * MessageLocalizer.localize and passes the result as the text argument to P0.O1_2.b, skipping when
 * the composer allows it. The kind field selects among three branches whose bodies are identical,
 * so every kind value draws the same way.
 */
package app.account;

import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2<Object, Object, Object> {
    public final int kind;

    public TextComposable(Pair namedValue, int i) {
        this.kind = i;
        this.state = namedValue;
    }

    /**
     * The text comes from getSecond() alone, cast to String before localizing.
     */
    public final Pair state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the flags equal 2 and composer.skipping is true,
                // composer.skipToGroupEnd() is called and no text is emitted. Any other flag value draws again,
                // and state.U must hold a String or the cast throws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Localizing happens during composition with the composer passed in, so
                    // localize is called again on every pass that is not skipped.
                    P0.O1_2.b(MessageLocalizer.localize((String) this.state.getSecond(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    P0.O1_2.b(MessageLocalizer.localize((String) this.state.getSecond(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    P0.O1_2.b(MessageLocalizer.localize((String) this.state.getSecond(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
