/*
 * Sets one MutableState to a fixed value when invoked and returns Unit.INSTANCE, with both the
 * value and the route chosen by kind. Kinds 0 to 5 go through AmountFormatter helpers, while the
 * rest write the state directly.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ValueResetAction implements Function0<Object> {
    public final int kind;
    public final MutableState state;

    /**
     * One state is bound per instance, and the kind fixed here decides which value every later
     * invoke writes.
     */
    public ValueResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Kinds 0 and 1 call setBooleanState(true), and 2 and 5 call setBooleanState(false). Kind
        // 3 calls setVisible(false) and 4 calls setExpanded(false). Kinds 9, 12 and 13 write TRUE,
        // and 7 and 10 write null. Kinds 6, 8 and 11, and any other value, write FALSE.
        switch (kind) {
            case 0:
                AmountFormatter.setBooleanState(mutableState, true);
                break;
            case 1:
                AmountFormatter.setBooleanState(mutableState, true);
                break;
            case 2:
                AmountFormatter.setBooleanState(mutableState, false);
                break;
            case 3:
                AmountFormatter.setVisible(mutableState, false);
                break;
            case 4:
                AmountFormatter.setExpanded(mutableState, false);
                break;
            case 5:
                AmountFormatter.setBooleanState(mutableState, false);
                break;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 7:
                // Kinds 7 and 10 leave the state null, so code reading it must accept a null
                // value.
                mutableState.setValue(null);
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 10: {
                List list = SupportUiKt.languages;
                mutableState.setValue(null);
                break;
            }
            case 11: {
                List list = SupportUiKt.languages;
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 12: {
                List list = SupportUiKt.languages;
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 13:
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
