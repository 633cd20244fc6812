package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateJob extends SuspendLambda implements Function2 {

    public final AccountViewModel viewModel$;

    public ResetStateJob(AccountViewModel accountviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = accountviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ResetStateJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ResetStateJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        // Screen.Home.INSTANCE is one shared object, so every reset passes the same instance,
        // whatever screen is on top.
        Screen.Home screen = Screen.Home.INSTANCE;
        viewModel$.replaceTopScreen(screen);
        return Unit.INSTANCE;
    }

}
