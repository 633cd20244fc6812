package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Guarded loader: safe to launch repeatedly, since the guard below decides whether anything is
 * started.
 */
public final class EnsureLoadedJob extends SuspendLambda implements Function2 {

    public final AccountViewModel viewModel$;

    public EnsureLoadedJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((EnsureLoadedJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new EnsureLoadedJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        // checkForUpdates runs only while getDashboard() returns null. Once a dashboard is
        // present, running this job again does nothing.
        if(viewModel$.getDashboard() == null) {
            viewModel$.checkForUpdates();
        }
        return Unit.INSTANCE;
    }

}
