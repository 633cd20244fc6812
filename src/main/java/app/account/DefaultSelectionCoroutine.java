/*
 * Keeps a selection valid against its option list. When run, it replaces a selected string that is
 * missing from the options with the first option, or with an empty string when there are no
 * options.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List options;
    public final MutableState selected;

    public DefaultSelectionCoroutine(List options, MutableState selected, Continuation continuation) {
        super(2, continuation);
        this.options = options;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        // Each invoke builds a fresh copy through create and runs its body once. The body never
        // suspends, so the work is done before invoke returns Unit.
        DefaultSelectionCoroutine invoke = (DefaultSelectionCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DefaultSelectionCoroutine(options, selected, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        String current = (String) selected.getValue();
        // Example: options [A, B] with selection C gives A, while options [] gives an empty
        // string. A selection already in the list is left unchanged.
        if (!this.options.contains(current)) {
            String first = (String) CollectionsKt.firstOrNull(this.options);
            selected.setValue(first == null ? "" : first);
        }
        return Unit.INSTANCE;
    }
}
