package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Only launches ArchiveLoadJob and returns without waiting for it.
 */
public final class ViewModelLoadCoroutine extends J4.j_2 implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelLoadCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ViewModelLoadCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ViewModelLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        // Launched through androidx.lifecycle.P_2.j for the view model, not the scope this body
        // receives.
        coroutines.core.C_2.w(androidx.lifecycle.P_2.j(this.viewModel), null, null, new ArchiveLoadJob(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
