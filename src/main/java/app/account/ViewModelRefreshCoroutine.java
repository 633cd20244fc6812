/*
 * Coroutine body whose only work is to check the resume result and then call refreshAccounts on
 * the captured view model.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invocation gets a fresh instance from create and calls refreshAccounts once, so repeated
 * invocations refresh each time.
 */
public final class ViewModelRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public ViewModelRefreshCoroutine(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ViewModelRefreshCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, and in that case refreshAccounts is not called.
        ResultKt.throwOnFailure(obj);
        // Runs directly in the scope that invokes this lambda, with nothing launched separately,
        // so an exception from refreshAccounts reaches that caller.
        this.viewModel.refreshAccounts();
        return Unit.INSTANCE;
    }
}
