package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
        // Only hands SecurityDataLoader to coroutines.core.C_2.w with the scope P_2.j returns for
        // the view model. This body never suspends and returns at once.
        coroutines.core.C_2.w(androidx.lifecycle.P_2.j(viewModel$), null, null, new SecurityDataLoader(viewModel$, null), 3);
        return Unit.INSTANCE;
    }

}
