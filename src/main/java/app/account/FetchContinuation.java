/*
 * Carries the suspended state of AccountViewModel.checkRequiredApps. invokeSuspend stores the
 * outcome in result and calls back into that function with this object, which then reads result
 * and label to continue.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public FetchContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed.
        label = label | Integer.MIN_VALUE;
        return AccountViewModel.checkRequiredApps(viewModel, this);
    }
}
