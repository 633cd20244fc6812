package app.account;

public final class AccountLoadContinuation extends J4.c_2 {

    /**
     * Receiver of the suspending operation.
     */
    public final AccountViewModel viewModel;

    /**
     * Current state/label of the continuation state machine.
     */
    public int label;

    /**
     * Holds the result delivered to the continuation.
     */
    public Object result;

    public AccountLoadContinuation(AccountViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object o) {
        this.result = o;
        // Integer.MIN_VALUE sets the same top bit as 0x80000000 in TermsContinuation. It is set
        // before loadBrandConfig is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.loadBrandConfig(viewModel, this);
    }
}
