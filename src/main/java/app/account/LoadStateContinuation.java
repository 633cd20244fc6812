package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for AccountViewModel.loadSupportMessages. result and label carry what the
 * function needs to resume.
 */
public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public LoadStateContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this object so the function resumes from label instead of starting over.
        return AccountViewModel.loadSupportMessages(this.viewModel, 0L, this);
    }
}
