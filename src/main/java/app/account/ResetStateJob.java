/*
 * Coroutine body that replaces the top screen of the view model's stack with the home screen.
 * create builds a new instance for each run with the same view model. invoke runs that instance
 * once; the body does not suspend and returns Unit.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountViewModel viewModel$;

    public ResetStateJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ResetStateJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Screen.Home.INSTANCE is one shared object, so every reset passes the same instance,
        // whatever screen is on top.
        Screen.Home screen = Screen.Home.INSTANCE;
        viewModel$.replaceTopScreen(screen);
        return Unit.INSTANCE;
    }

}
