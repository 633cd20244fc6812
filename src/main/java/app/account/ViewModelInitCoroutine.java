/*
 * Coroutine body that calls checkForUpdates on the view model only when it has no dashboard yet,
 * and otherwise returns at once. Each invoke makes a new instance through create and runs it with
 * Unit as the resume value.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelInitCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ViewModelInitCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume result before any work starts.
        ResultKt.throwOnFailure(obj);
        // Checked when the body runs, not when the coroutine was built.
        if (this.viewModel.getDashboard() == null) {
            this.viewModel.checkForUpdates();
        }
        return Unit.INSTANCE;
    }
}
