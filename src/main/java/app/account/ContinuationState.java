/*
 * Continuation frame for viewModel.checkUpdate. On resume it stores the result, sets the top bit
 * of state, and calls checkUpdate again, passing this same frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {

    public int state;
    public Object result;
    public final AccountViewModel viewModel$;

    public ContinuationState(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        viewModel$ = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= 0x80000000;
        obj = viewModel$.checkUpdate(this);
        return obj;
    }
}
