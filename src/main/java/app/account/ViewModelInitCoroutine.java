package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * This body only acts when no dashboard is loaded yet.
 */
public final class ViewModelInitCoroutine extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public ViewModelInitCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((ViewModelInitCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(D4.r_2.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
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
