package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invocation gets a fresh instance from k and calls refreshAccounts once, so repeated
 * invocations refresh each time.
 */
public final class ViewModelRefreshCoroutine extends J4.j_2 implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelRefreshCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ViewModelRefreshCoroutine) k((Continuation) p1, (CoroutineScope) p0)).q(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Y3.p_2.b(obj);
        this.viewModel.refreshAccounts();
        return Unit.INSTANCE;
    }
}
