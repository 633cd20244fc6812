package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Only launches ProfileFetchCoroutine and returns without waiting for it.
 */
public final class ViewModelStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelStartCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // k builds a fresh instance on every call, so no run shares state with another.
        return ((ViewModelStartCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelStartCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Launched through androidx.lifecycle.P_2.j for the view model, not the scope this body
        // receives.
        coroutines.core.C_2.w(androidx.lifecycle.P_2.j(this.viewModel), null, null, new ProfileFetchCoroutine(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
