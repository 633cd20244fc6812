/*
 * Reads the transfer form's current state values into a Beneficiary request, then launches
 * SubmitTransferCoroutine with it in the view model's scope, so invoke returns without waiting for
 * the submission.
 */
package app.account

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitTransferAction(
    val viewModel: AccountViewModel,
    val beneficiaryId: Long?,
    val accountNumber: String,
    val bankCode: String,
    val amount: State<String>,
    val reference: State<String>,
    val recipientType: State<String>,
    val purpose: State<String>,
    val recipientName: State<String>,
    val numberInput: State<String>,
) : () -> Unit {
    override fun invoke() {
        // A missing beneficiary id is sent as 0L.
        val id = beneficiaryId ?: 0L
        val amountText = amount.value.trim()
        val referenceText = reference.value.trim()
        recipientType.value == "iban"
        val type = recipientType.value
        val purposeText = purpose.value.trim()
        val nameText = recipientName.value.trim()
        // Only digit characters are kept, so "12 34-5" becomes "12345".
        val digits = numberInput.value.filter { it.isDigit() }
        val isIban = recipientType.value == "iban"
        val code = bankCode
        // IBAN transfers are sent without a bank code
        val transferCode = if (isIban) "" else code
        // The bank code fills both code positions, except that the last one becomes empty for IBAN
        // transfers.
        val request = Beneficiary(id, amountText, accountNumber, referenceText, code, type, purposeText, nameText, digits, transferCode)
        viewModel.viewModelScope.launch(block = SubmitTransferCoroutine(viewModel, request))
    }
}
