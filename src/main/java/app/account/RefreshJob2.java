package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only work is viewModel.loadTransfers(). Each call to f runs a fresh copy made by k, passing
 * Unit.INSTANCE, so one instance does not carry state between runs.
 */
public final class RefreshJob2 extends J4.j_2 implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public RefreshJob2(AccountViewModel appViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        RefreshJob2 job = (RefreshJob2) k((Continuation) continuationArg, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.q(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new RefreshJob2(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        this.viewModel.loadTransfers();
        return Unit.INSTANCE;
    }
}
