package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.camera.ValueMapper

/**
 * Emits list items for form step kind. ItemAndBoxContent always comes first, whatever the kind.
 */
internal fun LazyListScope.transferScreenItems(
    kind: Int,
    uiState: LoanApplicationForm,
    viewModel: AccountViewModel,
    primaryOptions: List<String>,
    secondaryOptions: List<String>,
    summaryEntries: List<BankAccount>,
    documentsPicker: c.h_2<*, *>,
) {
    item { ItemAndBoxContent(viewModel, kind, primaryOptions, secondaryOptions).invoke(this, currentComposer, 0) }
    when (kind) {
        3 -> {
            // Null when the monthly expenses aren't numeric, and passed on as null.
            val monthlyExpenses = uiState.monthlyExpenses.toAmountOrNull()
            item { LoanFormItems(uiState, 7) }
            item { LoanFormItems(uiState, 8) }
            item { PaymentContentBlock(viewModel, monthlyExpenses, 1).Content() }
        }

        2 -> {
            // An empty or non-numeric net monthly income falls back to 0.0 as the amount given to the
            // continue button.
            val netMonthlyIncome = uiState.netMonthlyIncome.toAmountOrNull() ?: 0.0
            // Exact, case-sensitive match on these three employment statuses only.
            val hasEmployer = uiState.employmentStatus in listOf("employed", "self_employed", "director")
            item { LoanFormItems(uiState, 20) }
            item { AccountSummaryContent(1, uiState, hasEmployer).invoke(this, currentComposer, 0) }
            item { LoanFormItems(uiState, 0) }
            item { LoanFormItems(uiState, 1) }
            item { LoanFormItems(uiState, 2) }
            item { LoanFormItems(uiState, 3) }
            item { LoanFormItems(uiState, 4) }
            // Items 5 and 6 show only when the additional income parses to an amount above zero. Zero,
            // negative or non-numeric values hide them.
            if (uiState.secondaryIncomeAmount.toAmountOrNull().let { it != null && it > 0.0 }) {
                item { LoanFormItems(uiState, 5) }
                item { LoanFormItems(uiState, 6) }
            }
            item { ContinueButtonItem(viewModel, uiState, netMonthlyIncome, hasEmployer)(this) }
        }

        4 -> {
            item(content = SharedContents.assetsNote)
            item { LoanFormItems(uiState, 9) }
            item { LoanFormItems(uiState, 10) }
            item { LoanFormItems(uiState, 11) }
            item { AccountActionItems(viewModel, 28) }
        }

        5 -> {
            item { DocumentsSectionContent(documentsPicker, 1).invoke(this, currentComposer, 0) }
            itemsIndexed(uiState.documents, ValueMapper(9)) { index, item ->
                UploadItemRow(index, item, uiState)
            }
            // Item 13 appears only once at least one upload is listed.
            if (uiState.documents.isNotEmpty()) {
                item { LoanFormItems(uiState, 13) }
            }
            item { AccountActionItems(viewModel, 29) }
        }

        1 -> {
            item { LoanFormItems(uiState, 12) }
            item { LoanFormItems(uiState, 16) }
            item { LoanFormItems(uiState, 17) }
            item { LoanFormItems(uiState, 18) }
            item { with(ApplicationSummaryContent(kind, uiState, summaryEntries)) { PayoutItem() } }
            item { LoanFormItems(uiState, 19) }
            item { ActionButtonItem(viewModel, uiState, 1).invoke(this, currentComposer, 0) }
        }

        else -> {
            // Any other kind, including 0, shows the summary and action 0.
            item { with(ApplicationSummaryContent(kind, uiState, summaryEntries)) { ApplicationSummaryItem() } }
            item { LoanFormItems(uiState, 15) }
            item { ActionButtonItem(viewModel, uiState, 0).invoke(this, currentComposer, 0) }
        }
    }
}
