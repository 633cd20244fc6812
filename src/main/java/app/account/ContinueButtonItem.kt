package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

class ContinueButtonItem(
    private val viewModel: AccountViewModel,
    private val form: TransferFormState,
    private val amount: Double,
    private val beneficiaryMode: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Remembered per view model, so the same action instance survives recomposition.
        val submit = remember(viewModel) {
            ViewModelActions(viewModel, 1)
        }
        // Beneficiary mode (an employment that has an employer) also needs the employer. A filled payee
        // name needs a payment reference.
        val ready = form.reference.isNotBlank() &&
            amount > 0.0 &&
            form.bankName.isNotBlank() &&
            (!beneficiaryMode || form.accountNumber.isNotBlank()) &&
            (form.payeeName.isBlank() || form.paymentRef.isNotBlank())
        AccountUiUtils.actionButton("Continue", submit, Modifier.fillMaxWidth(), ready)
    }
}
