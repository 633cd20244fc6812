/*
 * Renders the full-width Continue button for the employment and income step of a loan application.
 * The button is enabled only when the required form fields are filled. The submit action is
 * remembered, so recomposition reuses it.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

class ContinueButtonItem(
    private val viewModel: AccountViewModel,
    private val form: LoanApplicationForm,
    private val netMonthlyIncome: Double,
    private val hasEmployer: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on viewModel, so a new ViewModelActions is built only when the view model instance
        // changes.
        val submit = remember(viewModel) {
            ViewModelActions(viewModel, 1)
        }
        // An employment that has an employer also needs the employer. A filled additional income
        // needs its source.
        val ready = form.employmentStatus.isNotBlank() &&
            netMonthlyIncome > 0.0 &&
            form.primaryIncomeSource.isNotBlank() &&
            (!hasEmployer || form.employerName.isNotBlank()) &&
            (form.secondaryIncomeAmount.isBlank() || form.secondaryIncomeSource.isNotBlank())
        AccountUiUtils.actionButton("Continue", submit, Modifier.fillMaxWidth(), ready)
    }
}
