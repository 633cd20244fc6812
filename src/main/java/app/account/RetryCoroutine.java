/*
 * Coroutine body that reloads loans by calling loadLoans on the view model, the same work
 * RefreshLoansCoroutine does.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public RetryCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // create gives a new instance bound to the same view model, and its body runs inline
        // without suspending.
        RetryCoroutine coroutine = (RetryCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new RetryCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        this.viewModel.loadLoans();
        return Unit.INSTANCE;
    }
}
