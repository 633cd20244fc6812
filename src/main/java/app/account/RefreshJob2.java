package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only work is viewModel.loadTransfers(). Each call to f runs a fresh copy made by k, passing
 * D4.r_2.a, so one instance does not carry state between runs.
 */
public final class RefreshJob2 extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public RefreshJob2(AccountViewModel appViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        RefreshJob2 job = (RefreshJob2) k((Continuation) continuationArg, coroutineScope);
        Unit unit = D4.r_2.a;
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
        return D4.r_2.a;
    }
}
