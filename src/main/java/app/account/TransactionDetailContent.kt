/*
 * Builds the lazy-list items of one transaction's detail screen from shared mutable state. A title
 * row always comes first, followed by a loading, error or full-detail section. Each detail field
 * is read first from the nested transfer object and falls back to flat keys on the transaction
 * row. Some fields then fall back to a fixed default. The derived labels feed the detail, account,
 * field and receipt items, in that order.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import java.util.Locale

class TransactionDetailContent(
    private val title: MutableState<String?>,
    private val detail: MutableState<JSONObject?>,
    private val loadError: MutableState<String?>,
    private val viewModel: AccountViewModel,
    private val transaction: Long,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item { TransactionTitle(title.value) }
        // Both values null counts as still loading. A title without detail is shown as an error
        // using loadError.
        if (detail.value == null && title.value == null) {
            scope.item { LoadingIndicator() }
        }
        if (detail.value == null && title.value != null) {
            scope.item { ErrorBanner(loadError.value) }
        }
        // Until detail is present, only the status items above are emitted.
        val root = detail.value ?: return
        // Accepts both a response wrapped in "transaction" and a bare transaction object.
        val row = root.optJSONObject("transaction") ?: root
        val transfer = row.optJSONObject("transfer")
        val conversion = row.optJSONObject("conversion")
        // org.json returns NaN for a missing amount. NaN >= 0.0 is false, so such a row counts as
        // outgoing.
        val amount = row.optDouble("amount")
        val incoming = amount >= 0.0
        val currency = row.optString("currency", "GBP")
        val transferStatus = AccountUiUtils.optFirstString(transfer, "status").let { value ->
            if (value.isBlank()) row.optString("transfer_status", row.optString("status", "completed")) else value
        }
        val rawTransferType = AccountUiUtils.optFirstString(transfer, "transfer_type", "type").let { value ->
            if (value.isBlank()) row.optString("transfer_type", row.optString("type", "")) else value
        }
        val transferType = rawTransferType.lowercase(Locale.ROOT)
        // Branch order matters: a conversion wins over any transfer type, and internal comes
        // before the network types. For example, transfer_type "SEPA" lowercases to "sepa" and
        // gives "SEPA transfer". An unrecognised type falls back to the sign of amount.
        val type = when {
            row.optString("type", "").contains("conversion", true) || conversion != null -> "Currency conversion"
            transferType == "internal" -> "Internal transfer"
            row.optString("type", "").contains("internal", true) -> "Internal transfer"
            transferType == "swift" -> "SWIFT transfer"
            transferType == "wire" -> "US Wire transfer"
            transferType == "iban" || transferType == "sepa" -> "SEPA transfer"
            incoming -> "Incoming transfer"
            else -> "Outgoing transfer"
        }
        val transferReference = AccountUiUtils.optFirstString(transfer, "reference")
            .let { value ->
                if (value.isBlank()) row.optString("transfer_reference").ifBlank { row.optString("public_ref") } else value
            }
        val recipient = AccountUiUtils.optFirstString(transfer, "recipient_name").let { value ->
            if (value.isBlank()) row.optString("counterparty_name").ifBlank { if (incoming) "Your account" else "Recipient" } else value
        }
        val recipientAccount = AccountUiUtils.optFirstString(transfer, "recipient_iban", "recipient_account_number").let { value ->
            if (value.isBlank()) row.optString("counterparty_account").ifBlank { row.optString("counterparty_iban") } else value
        }
        val transferPurpose = AccountUiUtils.optFirstString(transfer, "purpose").let { value ->
            if (value.isBlank()) row.optString("transfer_purpose", "") else value
        }

        // Blank parts are dropped, so if formatAccount yields a blank string, only "Your account"
        // remains.
        val accountLabel = listOf("Your account", AccountUiUtils.formatAccount(row.optString("account_number", "")))
            .filter { it.isNotBlank() }
            .joinToString(" · ")
        // The account is formatted only when it is non-blank. Null and blank entries are removed,
        // so the label may be just the recipient name.
        val counterpartyLabel = listOf(recipient, recipientAccount.takeUnless { it.isBlank() }?.let { AccountUiUtils.formatAccount(it) })
            .filterNotNull()
            .filter { it.isNotBlank() }
            .joinToString(" · ")

        scope.item { PrimaryDetails(incoming, type, amount, currency, transferStatus, row) }
        scope.item { DividerRow() }
        scope.item { AccountLines(accountLabel, counterpartyLabel, incoming) }
        scope.item { DetailFields(transferReference, transferPurpose, row, currency, transfer) }
        scope.item { ReceiptActions(viewModel, transaction, context, transferReference) }
    }
}
