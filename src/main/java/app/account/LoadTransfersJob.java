/*
 * Packages one call to viewModel.loadTransfers() as a two-argument coroutine body taking the scope
 * and the continuation, so it can be started in a CoroutineScope.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only work is viewModel.loadTransfers(). Each invoke runs a fresh copy made by create, passing
 * Unit.INSTANCE, so one instance does not carry state between runs.
 */
public final class LoadTransfersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public LoadTransfersJob(AccountViewModel appViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the scope, then the continuation.
        super(2, continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        LoadTransfersJob job = (LoadTransfersJob) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped and Unit is returned. Because loadTransfers is called
        // without suspending, it has returned before invoke does.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTransfersJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj is a failed Result; the Unit that invoke passes goes straight through.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadTransfers();
        return Unit.INSTANCE;
    }
}
