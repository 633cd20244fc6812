/*
 * A no-argument action with two separate bodies chosen by kind, sharing six generic fields whose
 * contents depend on the constructor used. Kind 0 launches a HistoryPageLoader coroutine on the
 * given scope unless the flag state already holds true. Kind 1 hands all six values to the a
 * method of the P_2 it holds and returns that method's result.
 */
package app.account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import r.O_2;
import r.P_2;

public final class DeferredTask implements Function0<Object> {

    // Selects which of the two bodies invoke runs.
    public final int kind;
    public final Object flag;
    public final Object count;
    public final Object valueHolder;
    public final Object resultHolder;
    public final Object scope;
    public final Object context;

    public DeferredTask(AccountViewModel context, MutableState flag, MutableState count, MutableState valueHolder, MutableState resultHolder, CoroutineScope scope) {
        kind = 0;
        this.flag = flag;
        this.count = count;
        this.scope = scope;
        this.context = context;
        this.valueHolder = valueHolder;
        this.resultHolder = resultHolder;
    }

    /**
     * For kind 1, flag holds a P_2, count an O_2, valueHolder and context ArrayLists, resultHolder
     * a LinkedHashMap and scope a List. invoke passes them to a in that order.
     */
    public DeferredTask(P_2 flag, O_2 count, ArrayList valueHolder, LinkedHashMap resultHolder, List scope, ArrayList context) {
        kind = 1;
        this.flag = flag;
        this.count = count;
        this.valueHolder = valueHolder;
        this.resultHolder = resultHolder;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                var flag = (MutableState) this.flag;
                boolean value = (boolean) flag.getValue();
                if (!value) {
                    var count = (MutableState) this.count;
                    // count must hold a List; its current size is handed to the loader, so an
                    // empty list gives 0.
                    int size = ((List<?>) count.getValue()).size();
                    HistoryPageLoader context = new HistoryPageLoader((AccountViewModel) this.context, size, flag, count, (MutableState) this.valueHolder, (MutableState) this.resultHolder, null);
                    // launch returns at once, with the loader running on scope. Each call that
                    // finds the flag false starts another loader.
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, context);
                }
                return Unit.INSTANCE;
            }
            default -> {
                return ((P_2) this.flag).a((O_2) this.count, (ArrayList) this.valueHolder, (LinkedHashMap) this.resultHolder, (List) this.scope, (ArrayList) this.context);
            }
        }
    }
}
