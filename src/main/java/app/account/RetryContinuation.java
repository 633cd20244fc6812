/*
 * Carries the suspended state of AccountViewModel.loadBeneficiaries. invokeSuspend stores the
 * outcome in result and re-enters that function with this object, which reads result and label to
 * continue.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public RetryContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed.
        label = label | Integer.MIN_VALUE;
        return AccountViewModel.loadBeneficiaries(viewModel, this);
    }
}
