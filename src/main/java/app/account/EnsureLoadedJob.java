/*
 * Coroutine body that calls checkForUpdates only while the view model has no dashboard yet. create
 * makes a fresh instance for each run with the same view model. invoke runs that instance once,
 * and its body never suspends.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnsureLoadedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountViewModel viewModel$;

    public EnsureLoadedJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((EnsureLoadedJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnsureLoadedJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A non-null dashboard makes this run a no-op, so repeated runs after loading start
        // nothing further.
        if(viewModel$.getDashboard() == null) {
            viewModel$.checkForUpdates();
        }
        return Unit.INSTANCE;
    }

}
