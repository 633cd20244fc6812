/*
 * Coroutine body that calls checkForUpdates on the view model when it has no dashboard yet, and
 * does nothing once a dashboard exists.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
public final class EnsureSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public EnsureSessionCoroutine(AccountViewModel this$0, Continuation $completion) {
        super(2, $completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // create returns a new instance bound to the same view model, and its body runs inline
        // without suspending, so the check finishes before invoke returns.
        EnsureSessionCoroutine coroutine = (EnsureSessionCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation $completion) {
        return new EnsureSessionCoroutine(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        AccountViewModel viewModel = this.viewModel;
        // A null dashboard is the only trigger, so running this repeatedly while it stays null
        // calls checkForUpdates each time.
        if (viewModel.getDashboard() == null) {
            viewModel.checkForUpdates();
        }
        return Unit.INSTANCE;
    }
}
