/*
 * Keeps resolveScreen's progress between suspensions: the view model to call back into, the last
 * value it resumed with, and the resume point. Each resume stores that value and re-enters
 * resolveScreen with this same object rather than starting afresh.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for resolveScreen. It holds the resumed result and the resume label.
 */
public final class ResolveScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public ResolveScreenContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed.
        label = label | Integer.MIN_VALUE;
        // Passing this lets resolveScreen resume at the saved label.
        return viewModel.resolveScreen(this);
    }
}
