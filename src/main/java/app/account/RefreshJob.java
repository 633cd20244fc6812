package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invoke builds a fresh instance through k, bound to the given continuation, and then calls
 * loadTickets once without suspending. The CoroutineScope argument goes unused.
 */
public final class RefreshJob extends SuspendLambda implements Function2 {

    public final AccountViewModel viewModel$;

    public RefreshJob(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((RefreshJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new RefreshJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        viewModel$.loadTickets();
        return Unit.INSTANCE;
    }
}
