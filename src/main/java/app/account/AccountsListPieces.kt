/*
 * Draws the rows of the transfer screen's list: the operation entries, the saved beneficiaries as
 * selectable cards, a summary of the chosen beneficiary, the save-beneficiary field, the step
 * buttons and the accounts tab. fieldsList writes a tapped beneficiary into the shared FormState.
 * The cards' selected flag and successCard read the same FormState fields back using one matching
 * rule, so both always agree on which beneficiary is chosen. stepButtons moves the view model
 * between transfer steps 1 and 3.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The rows of AccountsListContent, a transfer's screen in one list.

/** The ways to move money: a new transfer, the history, the beneficiaries (AccountItems 7). */
@Composable
fun operationsList(viewModel: AccountViewModel) = AccountItems(viewModel, 7)(Unit)

/** The saved beneficiaries; choosing one fills the form's recipient. */
@Composable
fun fieldsList(transfers: List<Beneficiary>, callbacks: FormState) {
    // Draws one card per beneficiary, in list order. An empty list draws nothing.
    for (beneficiary in transfers) {
        // A card is selected when its name matches the recipient name and its identifier equals
        // either the IBAN or the account number field.
        AccountUiUtils.optionCard(
            beneficiary.name, maskAccountNumber(beneficiary.identifier), R.drawable.ic_beneficiaries,
            beneficiary.name == callbacks.recipientName && beneficiary.identifier in listOf(callbacks.recipientIban, callbacks.recipientAccountNumber),
            {
                // The kind is copied first, so the form's type matches whichever identifier field
                // is filled below.
                callbacks.type = beneficiary.kind
                callbacks.recipientName = beneficiary.name
                // A kind of "iban" writes the IBAN field and any other kind writes the account
                // number. The other field keeps its old value.
                if (beneficiary.kind == "iban") callbacks.recipientIban = beneficiary.identifier else callbacks.recipientAccountNumber = beneficiary.identifier
                callbacks.recipientBankName = beneficiary.bankName
            },
        )
    }
}

/** The beneficiary chosen, once the form's recipient is one of [transfers]. */
@Composable
fun successCard(transfers: List<Beneficiary>, callbacks: FormState) {
    // Uses the same matching rule as the cards in fieldsList. With no match, the elvis return
    // draws nothing.
    val chosen = transfers.firstOrNull { it.name == callbacks.recipientName && it.identifier in listOf(callbacks.recipientIban, callbacks.recipientAccountNumber) }
        ?: return
    BankCard {
        InfoRow(localize("Recipient"), chosen.name)
        // The identifier is masked here, just as on the beneficiary cards.
        InfoRow(localize("Account"), maskAccountNumber(chosen.identifier))
    }
}

/** Whether the recipient is kept as a beneficiary (the transfer form's field 8). */
@Composable
fun LazyItemScope.notificationSettings(callbacks: FormState) = TransferFieldItem(callbacks, 8)(this, currentComposer, 0)

/** The step's Continue, once [enabled], and the way back. */
@Composable
fun stepButtons(viewModel: AccountViewModel, enabled: Boolean) {
    // Continue is enabled only when the caller allows it and the view model is not busy. It goes
    // to step 3.
    PrimaryButton(localize("Continue"), { viewModel.goTransferStep(3) }, Modifier.fillMaxWidth(), enabled && !viewModel.isBusy)
    // Back returns to step 1, whatever the state of the form.
    SecondaryButton(localize("Back"), { viewModel.goTransferStep(1) }, Modifier.fillMaxWidth(), R.drawable.ic_back)
}

/** The customer's accounts; each opens its detail. */
@Composable
fun accountsTab(viewModel: AccountViewModel) {
    // Each account card opens through ActionRunnable kind 1, which carries the view model and that
    // account.
    for (account in viewModel.accountsState.value) AccountCard(account, true, ActionRunnable(1, viewModel, account))
}
