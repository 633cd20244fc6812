package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invocation gets a fresh instance from k and calls refreshAccounts once, so repeated
 * invocations refresh each time.
 */
public final class ViewModelRefreshCoroutine extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public ViewModelRefreshCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((ViewModelRefreshCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(D4.r_2.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        this.viewModel.refreshAccounts();
        return D4.r_2.a;
    }
}
