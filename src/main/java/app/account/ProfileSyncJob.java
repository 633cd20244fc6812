/*
 * Coroutine body that, once started, calls loadConversions on the held view model and completes
 * with Unit.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // create keeps only the view model, so each invoke runs on a fresh job and the scope is
        // not stored.
        ProfileSyncJob This = (ProfileSyncJob) create(scope, (Continuation) continuationO);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly with Unit as the resumed value, its result is dropped, and
        // invoke returns Unit.
        This.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Called from invoke above with the completion it was given, so each copy shares the same
        // view model.
        return new ProfileSyncJob(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // ResultKt.throwOnFailure checks the resumed value before loadConversions runs. Each start calls
        // loadConversions once.
        ResultKt.throwOnFailure(o);
        viewModel.loadConversions();
        return Unit.INSTANCE;
    }
}
