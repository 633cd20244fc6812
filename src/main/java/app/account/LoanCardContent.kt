/*
 * Renders a loan card from raw loan JSON, reading each shown value with opt getters and defaults.
 * Content casts its untyped scope according to kind. LoanCardItem wraps LoanCardBody in a
 * BankCard, so both paths draw the same body.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.json.JSONObject

/**
 * Content for one loan card, rendered from the raw loan JSON.
 * [kind] 0 renders the card body; any other value renders the whole list item.
 */
internal class LoanCardContent(
    private val loanJson: JSONObject,
    private val loanId: Long,
    private val kind: Int,
) {

    @Composable
    fun Content(scope: Any?) {
        // The scope must match kind: kind 0 needs a ColumnScope and any other kind a
        // LazyItemScope. Otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> (scope as ColumnScope).LoanCardBody()
            else -> (scope as LazyItemScope).LoanCardItem()
        }
    }

    @Composable
    fun ColumnScope.LoanCardBody() {
        // The title column takes the width left over by weight, which keeps the status chip at the
        // row's end.
        Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier.weight(1f, fill = true),
            ) {
                // Falls back to a localized "Loan #<id>" when there is no public reference
                val title = loanJson.optString("public_ref").ifBlank {
                    MessageLocalizer.localize("Loan") + " #" + loanId
                }
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                )
                val principal = loanJson.optDouble("principal")
                // A missing currency falls back to GBP. A missing principal reads as NaN and is
                // passed to formatAmount unchanged.
                val currency = loanJson.optString("currency", "GBP")
                Text(
                    text = AmountFormatter.formatAmount(currency, principal),
                    style = MaterialTheme.typography.displayLarge,
                )
            }
            val status = loanJson.optString("status", "active")
            AmountFormatter.StatusChip(status)
        }
        // Only exactly 1 picks the singular, e.g. "1 month" but "12 months"; a missing term reads
        // as 0 months.
        AmountFormatter.DetailRow("Term", "${loanJson.optInt("term_months")} ${MessageLocalizer.localize(if (loanJson.optInt("term_months") == 1) "month" else "months")}")
        AmountFormatter.DetailRow("Interest", "${loanJson.optDouble("interest_rate")}%")
    }

    @Composable
    fun LazyItemScope.LoanCardItem() {
        AmountFormatter.BankCard {
            LoanCardBody()
        }
    }
}
