package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Only launches ProfileFetchCoroutine and returns without waiting for it.
 */
public final class ViewModelStartCoroutine extends J4.j_2 implements R4.e_2 {
    public final AccountViewModel viewModel;

    public ViewModelStartCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        // k builds a fresh instance on every call, so no run shares state with another.
        return ((ViewModelStartCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(D4.r_2.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ViewModelStartCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        // Launched through androidx.lifecycle.P_2.j for the view model, not the scope this body
        // receives.
        coroutines.core.C_2.w(androidx.lifecycle.P_2.j(this.viewModel), null, null, new ProfileFetchCoroutine(this.viewModel, null), 3);
        return D4.r_2.a;
    }
}
