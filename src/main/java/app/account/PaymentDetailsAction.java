/*
 * Click handler for a transaction's payment details. When the account's escrow restriction is on,
 * it writes a fixed notice into messageState. Otherwise it starts a RequisitesLoader through
 * launchRequisites in the given scope, passing it the view model, the transaction id and both
 * states.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PaymentDetailsAction implements Function0<Object> {
    public final BankAccount restrictionState;
    public final CoroutineScope scope;
    public final MutableState messageState;
    public final AccountViewModel viewModel;
    public final long transactionId;
    public final MutableState detailsState;

    public PaymentDetailsAction(long transactionId, AccountViewModel viewModel, BankAccount bankAccount, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope) {
        this.restrictionState = bankAccount;
        this.scope = coroutineScope;
        this.messageState = mutableState;
        this.viewModel = viewModel;
        this.transactionId = transactionId;
        this.detailsState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Read on every click, so a change in the restriction applies to the next tap without
        // building a new action.
        if (this.restrictionState.getEscrowRestricted()) {
            this.messageState.setValue("Payment details are unavailable while the escrow restriction is active.");
        } else {
            CoroutineScope $this$launch$default$iv = this.scope;
            // No request is made in the restricted branch.
            TransferItemContentKt.launchRequisites($this$launch$default$iv, new RequisitesLoader(this.viewModel, this.transactionId, this.messageState, this.detailsState));
        }
        return Unit.INSTANCE;
    }
}
