package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileSyncJob extends J4.j_2 implements Function2<Object, Object, Object> {

    /**
     * Owning view model/receiver passed from the caller.
     */
    public final AccountViewModel viewModel;

    public ProfileSyncJob(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeO, Object continuationO) {
        CoroutineScope scope = (CoroutineScope) scopeO;
        // k creates a fresh instance for each run, so runs do not share this object's state.
        ProfileSyncJob This = (ProfileSyncJob) k((Continuation) continuationO, scope);
        Unit unit = Unit.INSTANCE;
        This.q(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        return new ProfileSyncJob(viewModel, completion);
    }

    @Override
    public final Object q(Object o) {
        // Y3.p_2.b gets the resumed value before loadConversions runs. Each start calls
        // loadConversions once.
        Y3.p_2.b(o);
        viewModel.loadConversions();
        return Unit.INSTANCE;
    }
}
