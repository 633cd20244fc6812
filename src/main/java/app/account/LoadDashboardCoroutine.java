/*
 * Coroutine body that starts a LoadDashboardJob in the view model's own scope and returns without
 * waiting for it. The job therefore runs on after this coroutine completes, and it is cancelled
 * with the view model scope rather than with the caller's scope.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class LoadDashboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public LoadDashboardCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // The new instance is bound to the same view model, and its body runs inline, so the
        // launch happens before invoke returns.
        LoadDashboardCoroutine coroutine = (LoadDashboardCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new LoadDashboardCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AccountViewModel viewModel = this.viewModel;
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
        // schedules the job at once. The returned Job is not kept, so the load cannot be cancelled
        // from here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDashboardJob(viewModel, null));
        return Unit.INSTANCE;
    }
}
