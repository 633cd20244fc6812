/*
 * Shows a loan application's entered values as labelled rows and lets the user choose its payout
 * account from the offered accounts. Amounts are parsed from their text, and a blank or unparsable
 * value counts as zero. They are formatted in a currency taken from the form or from the chosen
 * payout account. PayoutItem starts an effect that can set a default payout account and then shows
 * the selection field. ApplicationSummaryItem only wraps the rows in a card.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.remember

/**
 * Renders the summary from LoanApplicationForm; each row's label, not the property name, says what
 * the field is shown as.
 */
internal class ApplicationSummaryContent(
    private val kind: Int,
    private val application: LoanApplicationForm,
    private val offers: List<BankAccount>
) {
    /**
     * Product, amount, term, purpose, payout account, employment, disposable income and documents
     * always show. Every other row shows only when its field text is non-blank.
     */
    @Composable
    fun ColumnScope.ApplicationSummaryDetails() {
        AppText(text = localize("Application summary"), style = AppTextStyles.heading)
        InfoRow("Product", orDash(application.loanType))
        val parseAmount = parseAmount(application.requestedAmount.value) ?: 0.0
        // The payout account is matched by id among the offers. With no match, the amount falls
        // back to GBP and the payout row shows a dash.
        val selected = offers.firstOrNull { it.id == application.payoutAccountId }
        InfoRow("Amount", formatAmount(selected?.currency ?: "GBP", parseAmount))
        InfoRow("Term", application.term.value + " months")
        InfoRow("Purpose", application.loanPurpose.value)
        InfoRow("Payout account", selected?.let { maskAccount(it.accountNumber) } ?: "—")
        // The orDash result is checked again for blank, so the employment row never shows an empty
        // value.
        val orDash = orDash(application.employmentStatus)
        InfoRow("Employment", if (!orDash.isBlank()) orDash else "—")
        if (!application.employerName.isBlank()) {
            InfoRow("Employer / business", application.employerName)
        }
        if (!application.netMonthlyIncome.isBlank()) {
            val parseAmount2 = parseAmount(application.netMonthlyIncome) ?: 0.0
            InfoRow("Net monthly income", formatAmount(application.primaryIncomeCurrency, parseAmount2))
        }
        if (!application.primaryIncomeSource.isBlank()) {
            InfoRow("Main income source", application.primaryIncomeSource)
        }
        if (!application.secondaryIncomeAmount.isBlank()) {
            InfoRow(
                "Additional monthly income",
                formatAmount(application.secondaryCurrency.value, parseAmount(application.secondaryIncomeAmount) ?: 0.0)
            )
        }
        if (!application.secondaryIncomeSource.isBlank()) {
            InfoRow("Additional income source", application.secondaryIncomeSource)
        }
        if (!application.monthlyExpenses.isBlank()) {
            val parseAmount3 = parseAmount(application.monthlyExpenses) ?: 0.0
            InfoRow("Monthly living costs", formatAmount(application.primaryIncomeCurrency, parseAmount3))
        }
        // Income plus additional income minus living costs
        val parseAmount4 = parseAmount(application.netMonthlyIncome) ?: 0.0
        val parseAmount5 = parseAmount(application.secondaryIncomeAmount) ?: 0.0
        val parseAmount6 = parseAmount(application.monthlyExpenses) ?: 0.0
        InfoRow(
            "Estimated disposable income",
            formatAmount(application.primaryIncomeCurrency, parseAmount4 + parseAmount5 - parseAmount6)
        )
        if (!application.liabilities.value.isBlank()) {
            InfoRow("Liabilities", application.liabilities.value)
        }
        // Shows how many documents are picked, not their content.
        InfoRow("Documents", application.documents.size.toString())
    }

    @Composable
    fun LazyItemScope.ApplicationSummaryItem() {
        BankCard {
            ApplicationSummaryDetails()
        }
    }

    @Composable
    fun LazyItemScope.PayoutItem() {
        // Without a payout account chosen, the last of the offered accounts is (RecentItemsCoroutine).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(offers, block = RecentItemsCoroutine(application, ArrayList(offers), null) as suspend CoroutineScope.() -> Unit)
        // The handler is kept while the same application object is shown and is rebuilt only for a
        // new one.
        val onChange = remember(application) { FormInputHandler(application, 9) }
        selectField("Payout account", offers, application.payoutAccountId, onChange)
    }
}
