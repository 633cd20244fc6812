/*
 * Coroutine body that hands the loading of security data to SecurityDataLoader, which runs in the
 * view model's own scope. create copies the view model into a new instance for each run, and
 * invoke runs that instance once.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountViewModel viewModel$;

    public StartLoadJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((StartLoadJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartLoadJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only launches SecurityDataLoader in the viewModelScope of
        // the view model. This body never suspends and returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel$), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecurityDataLoader(viewModel$, null));
        return Unit.INSTANCE;
    }

}
