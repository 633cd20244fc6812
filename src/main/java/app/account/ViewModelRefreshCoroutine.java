package app.account;

/**
 * Each invocation gets a fresh instance from k and calls refreshAccounts once, so repeated
 * invocations refresh each time.
 */
public final class ViewModelRefreshCoroutine extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public ViewModelRefreshCoroutine(AccountViewModel accountViewModel, H4.c_2 continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((ViewModelRefreshCoroutine) k((H4.c_2) p1, (coroutines.core.A_2) p0)).q(D4.r_2.a);
    }

    @Override
    public final H4.c_2 k(H4.c_2 continuation, Object obj) {
        return new ViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        this.viewModel.refreshAccounts();
        return D4.r_2.a;
    }
}
