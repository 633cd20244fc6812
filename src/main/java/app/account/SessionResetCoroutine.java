/*
 * Asks the view model to check for updates when no dashboard is loaded yet; when a dashboard is
 * present it does nothing.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public SessionResetCoroutine(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        // Each invoke builds a new instance through create and runs the body synchronously,
        // because the body never suspends, and then returns Unit.
        SessionResetCoroutine invoke = (SessionResetCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionResetCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Only a null dashboard leads to checkForUpdates. The dashboard is read once, at run time,
        // and the coroutine returns Unit right after the call.
        if (viewModel.getDashboard() == null) {
            viewModel.checkForUpdates();
        }
        return Unit.INSTANCE;
    }
}
