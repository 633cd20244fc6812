/*
 * Renders one transaction's details as a titled bank card for a lazy list. Most rows appear only
 * when their value is present; the masked account row is always shown.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.json.JSONObject

class TransactionDetailsContent(
    val reference: String,
    val purpose: String,
    val details: JSONObject,
    val currency: String,
    val recipient: JSONObject,
) {

    // Lazy list item that shows the details inside a bank card.
    val item: @Composable LazyItemScope.() -> Unit = {
        AccountUiUtils.BankCard {
            bankCardContent()
        }
    }

    /**
     * Emits the title and rows straight into the layout that BankCard supplies, one after another
     * in this order.
     */
    @Composable
    fun bankCardContent() {
        Text(
            text = MessageLocalizer.localize("Transaction details"),
            style = MaterialTheme.typography.titleLarge,
        )
        if (!reference.isBlank()) {
            AccountUiUtils.DetailRow("Reference", reference)
        }
        if (!purpose.isBlank()) {
            AccountUiUtils.DetailRow("Purpose", purpose)
        }
        if (!details.optString("description").isBlank()) {
            AccountUiUtils.DetailRow("Description", details.optString("description"))
        }
        // This row has no guard, so it is shown even when account_number is missing and optString
        // gives an empty string.
        AccountUiUtils.DetailRow("Account", AccountUiUtils.maskAccount(details.optString("account_number")))
        // Both has and isNull are checked because optDouble on a missing or null value returns
        // NaN. A real balance of 0 still shows.
        if (details.has("balance_after") && !details.isNull("balance_after")) {
            AccountUiUtils.DetailRow("Balance after", AccountUiUtils.formatBalance(currency, details.optDouble("balance_after")))
        }
        if (details.has("available_after") && !details.isNull("available_after")) {
            AccountUiUtils.DetailRow("Available after", AccountUiUtils.formatBalance(currency, details.optDouble("available_after")))
        }
        // Each lookup runs twice: once for the test and once for the text that is shown.
        if (!AccountUiUtils.firstString(recipient, "recipient_bank_name").isBlank()) {
            AccountUiUtils.DetailRow("Bank", AccountUiUtils.firstString(recipient, "recipient_bank_name"))
        }
        if (!AccountUiUtils.firstString(recipient, "recipient_bic", "recipient_swift_bic").isBlank()) {
            AccountUiUtils.DetailRow("BIC / SWIFT", AccountUiUtils.firstString(recipient, "recipient_bic", "recipient_swift_bic"))
        }
    }
}
