/*
 * Coroutine body that asks the view model to load loans. invoke builds a fresh instance and runs
 * the body immediately, so loadLoans is called before invoke returns.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.core.ContextRunner;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
public final class RefreshLoansCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public RefreshLoansCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        RefreshLoansCoroutine coroutine = (RefreshLoansCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new RefreshLoansCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if resumed with a failure, before loadLoans is reached.
        ResultKt.throwOnFailure(p1);
        AccountViewModel viewModel = this.viewModel;
        // Called on every run, with no check for data that is already loaded.
        viewModel.loadLoans();
        return Unit.INSTANCE;
    }
}
