/*
 * Fills a LazyListScope with the items of one application step, chosen by kind. Every step starts
 * with the same head item and then adds its own LoanFormItems, each picked by a numeric index,
 * followed by a step-specific action item. The values that decide what shows, such as the parsed
 * amounts, the employment status and whether documents exist, are read from the form while the
 * list is being built. They are passed into the items as plain values at that moment.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.camera.ValueMapper

/**
 * Emits list items for form step kind. ItemAndBoxContent always comes first, whatever the kind.
 */
internal fun LazyListScope.loanApplicationStepItems(
    kind: Int,
    form: LoanApplicationForm,
    viewModel: AccountViewModel,
    primaryOptions: List<String>,
    secondaryOptions: List<String>,
    summaryEntries: List<BankAccount>,
    documentsPicker: c.h_2<*, *>,
) {
    // The head item receives the step kind and both option lists, so it can show the step without
    // reading the form.
    item { ItemAndBoxContent(viewModel, kind, primaryOptions, secondaryOptions).invoke(this, currentComposer, 0) }
    when (kind) {
        3 -> {
            // Null when the monthly expenses aren't numeric, and passed on as null.
            val monthlyExpenses = form.monthlyExpenses.toAmountOrNull()
            item { LoanFormItems(form, 7) }
            item { LoanFormItems(form, 8) }
            item { PaymentContentBlock(viewModel, monthlyExpenses, 1).Content() }
        }

        2 -> {
            // An empty or non-numeric net monthly income falls back to 0.0 as the amount given to the
            // continue button.
            val netMonthlyIncome = form.netMonthlyIncome.toAmountOrNull() ?: 0.0
            // Exact, case-sensitive match on these three employment statuses only.
            val hasEmployer = form.employmentStatus in listOf("employed", "self_employed", "director")
            item { LoanFormItems(form, 20) }
            // hasEmployer is computed once and given both to this summary item and to the continue
            // item, so the two use the same check. For example, a status of "Employed" with a
            // capital letter counts as no employer for both.
            item { AccountSummaryContent(1, form, hasEmployer).invoke(this, currentComposer, 0) }
            item { LoanFormItems(form, 0) }
            item { LoanFormItems(form, 1) }
            item { LoanFormItems(form, 2) }
            item { LoanFormItems(form, 3) }
            item { LoanFormItems(form, 4) }
            // Items 5 and 6 show only when the additional income parses to an amount above zero. Zero,
            // negative or non-numeric values hide them.
            if (form.secondaryIncomeAmount.toAmountOrNull().let { it != null && it > 0.0 }) {
                item { LoanFormItems(form, 5) }
                item { LoanFormItems(form, 6) }
            }
            item { ContinueButtonItem(viewModel, form, netMonthlyIncome, hasEmployer)(this) }
        }

        4 -> {
            // A fixed note comes ahead of the three asset fields.
            item(content = SharedContents.assetsNote)
            item { LoanFormItems(form, 9) }
            item { LoanFormItems(form, 10) }
            item { LoanFormItems(form, 11) }
            item { AccountActionItems(viewModel, 28) }
        }

        5 -> {
            item { DocumentsSectionContent(documentsPicker, 1).invoke(this, currentComposer, 0) }
            // Each picked Uri gets one row, with its position in the list, and the row also
            // receives the form. ValueMapper(9) supplies each row's key.
            itemsIndexed(form.documents, ValueMapper(9)) { index, item ->
                UploadItemRow(index, item, form)
            }
            // Item 13 appears only once at least one upload is listed.
            if (form.documents.isNotEmpty()) {
                item { LoanFormItems(form, 13) }
            }
            item { AccountActionItems(viewModel, 29) }
        }

        // The payout step shows fields 12 and 16 to 18, then the payout choice, then field 19,
        // then action 1.
        1 -> {
            item { LoanFormItems(form, 12) }
            item { LoanFormItems(form, 16) }
            item { LoanFormItems(form, 17) }
            item { LoanFormItems(form, 18) }
            // summaryEntries carries the customer's bank accounts, which is where the payout
            // choice gets its options.
            item { with(ApplicationSummaryContent(kind, form, summaryEntries)) { PayoutItem() } }
            item { LoanFormItems(form, 19) }
            item { ActionButtonItem(viewModel, form, 1).invoke(this, currentComposer, 0) }
        }

        else -> {
            // Any other kind, including 0, shows the summary and action 0.
            item { with(ApplicationSummaryContent(kind, form, summaryEntries)) { ApplicationSummaryItem() } }
            // Field 15 sits between the summary and action 0.
            item { LoanFormItems(form, 15) }
            item { ActionButtonItem(viewModel, form, 0).invoke(this, currentComposer, 0) }
        }
    }
}
