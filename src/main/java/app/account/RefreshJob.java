package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invoke builds a fresh instance through create, bound to the given continuation, and then calls
 * loadTickets once without suspending. The CoroutineScope argument goes unused.
 */
public final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountViewModel viewModel$;

    public RefreshJob(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((RefreshJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        viewModel$.loadTickets();
        return Unit.INSTANCE;
    }
}
