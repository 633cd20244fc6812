package app.account;

/**
 * This body only acts when no dashboard is loaded yet.
 */
public final class ViewModelInitCoroutine extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public ViewModelInitCoroutine(AccountViewModel accountViewModel, H4.c_2 continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((ViewModelInitCoroutine) k((H4.c_2) p1, (coroutines.core.A_2) p0)).q(D4.r_2.a);
    }

    @Override
    public final H4.c_2 k(H4.c_2 continuation, Object obj) {
        return new ViewModelInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        // Once getDashboard returns non-null, later runs do nothing.
        if (this.viewModel.getDashboard() == null) {
            this.viewModel.checkForUpdates();
        }
        return D4.r_2.a;
    }
}
