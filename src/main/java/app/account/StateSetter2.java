/*
 * A no-argument action that writes one MutableState in a way fixed by kind: flip a Boolean, set
 * true, false or null, add one to an int, or set a primary or secondary flag through
 * AmountFormatter. Several kinds perform the same write, so a caller picks a kind by number and
 * must pair it with a state of the matching type.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter2 implements Function0<Object> {

    // Selects which state update invoke performs.
    public final int kind;
    public final MutableState state;

    /**
     * ContentLambda builds these with kinds 0, 1, 9, 19 and 24.
     */
    public StateSetter2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Kinds 0 and 1 both flip the stored Boolean; a null or non-Boolean value throws
                // when unboxed.
                Object value = state.getValue();
                state.setValue(!((boolean) value));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Object value = state.getValue();
                state.setValue(!((boolean) value));
                return Unit.INSTANCE;
            }
            case 2 -> {
                // Kinds 2, 13, 15, 21 and 23 all set the state to true.
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Kinds 3, 11, 14, 16, 17 and 19 all set the state to false.
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Kinds 4, 5, 6, 8, 9, 10, 12, 18, 20, 22 and 24 all set the state to null.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 6 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 7 -> {
                Object value = state.getValue();
                // The value must be a Number and is stored back as an Integer one higher. For
                // example, 2 becomes 3, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                state.setValue(((Number) value).intValue() + 1);
                return Unit.INSTANCE;
            }
            case 8 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 9 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 10 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 11 -> {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 12 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 13 -> {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 14 -> {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 15 -> {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 16 -> {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 17 -> {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 18 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 19 -> {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 20 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 21 -> {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 22 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 23 -> {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 24 -> {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 25 -> {
                // Kinds 25 and 26 pass true and false to AmountFormatter.setPrimaryFlag rather
                // than writing the state directly.
                AmountFormatter.setPrimaryFlag(state, true);
                return Unit.INSTANCE;
            }
            case 26 -> {
                AmountFormatter.setPrimaryFlag(state, false);
                return Unit.INSTANCE;
            }
            case 27 -> {
                // Kinds 27 and 28 both pass true to setSecondaryFlag.
                AmountFormatter.setSecondaryFlag(state, true);
                return Unit.INSTANCE;
            }
            case 28 -> {
                AmountFormatter.setSecondaryFlag(state, true);
                return Unit.INSTANCE;
            }
            default -> {
                // Any kind above 28 or below 0 lands here and passes false to setSecondaryFlag.
                AmountFormatter.setSecondaryFlag(state, false);
                return Unit.INSTANCE;
            }
        }
    }
}
