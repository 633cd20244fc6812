/*
 * Composable content lambda with two shapes, each chosen by its constructor. Kind 0 hands a
 * remembered SubmitAction to P0.o1_2.g along with ContentSlots.cancelApplicationButton. Kind 1
 * passes title, modifier, timestamp and the bodyMedium text style to P0.O1_2.b. Both kinds call
 * skipToGroupEnd instead of drawing when the low two bits of the flags equal 2 and
 * composer.getSkipping() is true. first and state are shared slots whose types depend on kind.
 */
package app.account;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class StatusComposable implements Function2<Object, Object, Object> {
    public final Object first;
    public final int kind;
    /**
     * timestamp is a key that the cached action depends on in kind 0, and in kind 1 it is passed
     * through to P0.O1_2.b.
     */
    public final long timestamp;
    public final Object state;

    public StatusComposable(AccountViewModel viewModel, long timestamp, MutableState state) {
        this.kind = 0;
        this.first = viewModel;
        this.timestamp = timestamp;
        this.state = state;
    }

    /**
     * In this shape the modifier is kept in the state field, so the default branch casts state to
     * Modifier rather than MutableState.
     */
    public StatusComposable(String title, androidx.compose.ui.Modifier modifier, long timestamp) {
        this.kind = 1;
        this.first = title;
        this.state = modifier;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every composer.startReplaceGroup here is closed by composer.endReplaceGroup() below, and the two must
                    // stay paired.
                    composer.startReplaceGroup(-1746271574);
                    AccountViewModel viewModel = (AccountViewModel) this.first;
                    // The cached action is rebuilt only when composer.changed reports a
                    // change for viewModel or timestamp, or when rememberedValue() returns Composer.Companion.getEmpty(). state is
                    // not checked, so a new state with the same pair keeps the old action.
                    boolean changedViewModel = composer.changed(viewModel);
                    boolean changed = changedViewModel | composer.changed(this.timestamp);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // SubmitAction kind 0 is chosen, which sets state to false and launches
                        // the cancel coroutine when invoked.
                        remembered = new SubmitAction(viewModel, this.timestamp, (MutableState) this.state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    P0.o1_2.g(onClick, null, false, null, null, null, ContentSlots.cancelApplicationButton, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Typography is read from the composition through composer.consume, so the
                    // style follows whatever value is provided at this point.
                    androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(P0.U1_2.a)).getBodyMedium();
                    P0.O1_2.b((String) this.first, (androidx.compose.ui.Modifier) this.state, this.timestamp, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
