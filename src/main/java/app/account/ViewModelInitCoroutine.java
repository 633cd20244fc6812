package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * This body only acts when no dashboard is loaded yet.
 */
public final class ViewModelInitCoroutine extends J4.j_2 implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelInitCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ViewModelInitCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(Unit.INSTANCE);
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
        return Unit.INSTANCE;
    }
}
