package app.account;

/**
 * Handles a tap on payment details.
 */
public final class PaymentDetailsAction implements R4.a_2 {
    public final BankAccount restrictionState;
    public final coroutines.core.A_2 scope;
    public final S0.Y_2 messageState;
    public final AccountViewModel viewModel;
    public final long transactionId;
    public final S0.Y_2 detailsState;

    public PaymentDetailsAction(long transactionId, AccountViewModel viewModel, BankAccount bankAccount, S0.Y_2 mutableState, S0.Y_2 mutableState2, coroutines.core.A_2 coroutineScope) {
        this.restrictionState = bankAccount;
        this.scope = coroutineScope;
        this.messageState = mutableState;
        this.viewModel = viewModel;
        this.transactionId = transactionId;
        this.detailsState = mutableState2;
    }

    @Override
    public final Object a() {
        // escrowRestricted is read at tap time, not at construction. While it is set, only the
        // message is written and no loader starts.
        if (this.restrictionState.escrowRestricted) {
            this.messageState.setValue("Payment details are unavailable while the escrow restriction is active.");
        } else {
            coroutines.core.A_2 $this$launch$default$iv = this.scope;
            // The loader receives both the message state and the details state.
            coroutines.core.C_2.w($this$launch$default$iv, null, null, new RequisitesLoader(this.viewModel, this.transactionId, this.messageState, this.detailsState, null), 3);
        }
        return D4.r_2.a;
    }
}
