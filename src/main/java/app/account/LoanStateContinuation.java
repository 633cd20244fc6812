/*
 * Continuation that holds the resume state for the static AccountViewModel.loadScreenData and
 * passes itself back to it when resumed.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoanStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public LoanStateContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored, then the sign bit is set while the low bits stay, so a label of 2
        // becomes 0x80000002.
        this.result = $result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.loadScreenData(this.viewModel, this);
    }
}
