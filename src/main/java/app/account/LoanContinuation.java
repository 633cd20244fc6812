/*
 * Continuation that holds the resume state for AccountViewModel.bootstrap and calls it again when
 * resumed.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public LoanContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored first; then the sign bit of label is set and its low bits are kept,
        // so 1 becomes 0x80000001 before bootstrap runs again with this same object.
        this.result = $result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.bootstrap(this);
    }
}
