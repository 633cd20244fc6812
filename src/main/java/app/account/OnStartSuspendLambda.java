/*
 * Coroutine body that starts a NotificationsLoader for the view model, passing true, and then
 * finishes. The loader runs in the view model's viewModelScope, not in the scope handed to invoke,
 * so it is tied to the view model's lifetime, is cancelled when the view model is cleared, and
 * this body returns without waiting for it.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnStartSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public OnStartSuspendLambda(AccountViewModel appViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AccountViewModel appViewModel = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsLoader(appViewModel, true, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnStartSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call builds a new instance holding the same view model, which invoke then runs with
        // Unit.
        return new OnStartSuspendLambda(this.viewModel, continuation);
    }
}
