/*
 * Coroutine body that starts history loading as a separate coroutine. It carries a scope and four
 * MutableState holders and copies all of them into each fresh instance made by create. It passes
 * them to HistoryPageLoader together with the integer 0.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The scope the loader is launched in, fixed at construction.
     */
    public final CoroutineScope scope$;
    public final AccountViewModel viewModel$;
    /**
     * The four states reach the loader in the order loading, items, has-more, error. Keep that
     * order when changing either constructor.
     */
    public final MutableState loadingState$;
    public final MutableState itemsState$;
    public final MutableState hasMoreState$;
    public final MutableState errorState$;

    public LaunchSetupJob(CoroutineScope coroutinescope, AccountViewModel accountviewmodel, MutableState mutablestate, MutableState mutablestate1, MutableState mutablestate2, MutableState mutablestate3, Continuation continuation) {
        super(2, continuation);
        scope$ = coroutinescope;
        viewModel$ = accountviewmodel;
        loadingState$ = mutablestate;
        itemsState$ = mutablestate1;
        hasMoreState$ = mutablestate2;
        errorState$ = mutablestate3;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((LaunchSetupJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The continuation comes last here, while the loader receives null in that position.
        return new LaunchSetupJob(scope$, viewModel$, loadingState$, itemsState$, hasMoreState$, errorState$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Launches in scope$ captured at construction. The scope passed to invoke is ignored by create.
        BuildersKt.launch(scope$, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryPageLoader(viewModel$, 0, loadingState$, itemsState$, hasMoreState$, errorState$, null));
        return Unit.INSTANCE;
    }
}
