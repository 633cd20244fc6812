package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Clears all field errors by replacing them with an empty map. It runs to completion inside
 * invoke without suspending, so the errors are cleared before invoke returns.
 */
public final class ResetFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ResetFlowCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        ResetFlowCoroutine coroutine = (ResetFlowCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new ResetFlowCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        this.viewModel.setFieldErrors(MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
