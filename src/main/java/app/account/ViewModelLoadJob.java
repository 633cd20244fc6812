package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each run only hands LoadArchivedTicketsCoroutine to coroutines.core.C_2.w. The body never
 * suspends, so this job finishes as soon as the work is handed on.
 */
public final class ViewModelLoadJob extends SuspendLambda implements Function2 {

    public final AccountViewModel viewModel$;

    public ViewModelLoadJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ViewModelLoadJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ViewModelLoadJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        // The archive loads in the view model's scope, not in the CoroutineScope passed to invoke.
        LoadArchivedTicketsCoroutineKt.loadArchivedTickets(viewModel$);
        return Unit.INSTANCE;
    }
}
