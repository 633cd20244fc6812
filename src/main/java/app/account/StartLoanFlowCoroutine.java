/*
 * Coroutine body that first calls checkForUpdates when the view model has no dashboard, then
 * always calls applyForLoan.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.core.ContextRunner;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
public final class StartLoanFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public StartLoanFlowCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        StartLoanFlowCoroutine coroutine = (StartLoanFlowCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new StartLoanFlowCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        AccountViewModel viewModel = this.viewModel;
        // Only checkForUpdates depends on the dashboard check, and it runs before applyForLoan,
        // which is called either way.
        if (viewModel.getDashboard() == null) {
            viewModel.checkForUpdates();
        }
        // The loan flow loads in the view model's scope, so this coroutine completes immediately.
        viewModel.applyForLoan();
        return Unit.INSTANCE;
    }
}
