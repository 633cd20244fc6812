/*
 * Renders one row of a lazy list by index, choosing the layout and click handler from an integer
 * mode fixed at construction. The four-argument invoke unpacks the untyped composable-lambda
 * arguments, casting the third to a Composer and the second to Int, then runs the typed invoke
 * inside that composer's content. The typed invoke casts items[index] to the element type its mode
 * expects and hands it, with the view model, to an AccountUiUtils card, row or preview plus a
 * click action object. Every element must match its mode's type, or the cast throws
 * ClassCastException.
 */
package app.account

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import S0.content
import androidx.compose.ui.Modifier

/**
 * Implementing the four-argument function type lets an instance be passed wherever an untyped
 * composable lambda block is expected; scope must be non-null because it is force-unwrapped.
 */
class AccountItemContent(
    // Selects which list this item renderer draws.
    private val mode: Int,
    private val viewModel: AccountViewModel,
    private val items: List<Any>,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /** As the block of a composable lambda (DashboardHandler's lists): the row at the index that the list hands in. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = (composer as Composer).content { invoke(scope!!, index as Int) }

    /**
     * index is the position the list hands in and must lie within items; scope is accepted but not
     * read here.
     */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Modes 0 to 8 each expect one element type; any other value, negative ones included,
        // falls to the Uri branch.
        when (mode) {
            0 -> {
                // Mode 5 also reads ConversionRequest items but passes content flag 1 and a
                // status-dependent click action instead.
                val item = items[index] as ConversionRequest
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = ActionRunnable(0, viewModel, item)),
                    content = ConversionDetailsContent(item, 0),
                )
            }

            1 -> {
                val item = items[index] as LoanApplication
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = LoanApplicationAction(viewModel, item, 0)),
                    content = LoanDetailContent(item, 0),
                )
            }

            2 -> {
                val item = items[index] as SupportTicket
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = SupportTicketAction(viewModel, item, 0)),
                    content = SupportTicketContent(item, 0),
                )
            }

            3 -> {
                val item = items[index] as BankTransaction
                AccountUiUtils.TransactionRow(
                    transaction = item,
                    onRepeat = NavigateToUpdateAction(viewModel, item, 0),
                )
            }

            4 -> {
                val item = items[index] as BankAccount
                AccountUiUtils.AccountRow(
                    item = item,
                    onClick = ActionRunnable(1, viewModel, item),
                )
            }

            5 -> {
                val item = items[index] as ConversionRequest
                // Computed from the status text and passed to the click action, so the handler can
                // tell finished requests from open ones.
                val isTerminal = item.isTerminal()
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = ConversionRequestAction(viewModel, item, isTerminal)),
                    content = ConversionDetailsContent(item, 1),
                )
            }

            6 -> {
                val item = items[index] as LoanItem
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = ActionRunnable(5, viewModel, item)),
                    content = CardContent(item, 3),
                )
            }

            7 -> {
                val item = items[index] as LoanApplication
                AccountUiUtils.ItemCard(
                    modifier = Modifier.clickable(onClick = LoanApplicationAction(viewModel, item, 1)),
                    content = LoanDetailContent(item, 1),
                )
            }

            8 -> {
                // The icon is picked by exact, case-sensitive match: "Transfers" gets the
                // transfers icon, while "transfers" or any unknown title falls back to the
                // support-agent icon.
                val item = items[index] as String
                AccountUiUtils.CategoryRow(
                    title = item,
                    subtitle = "",
                    icon = when (item) {
                        "Transfers" -> icon_beneficiary_transfers
                        "KYC / verification" -> icon_beneficiary_kyc
                        else -> icon_bank_support_agent
                    },
                    selected = viewModel.supportCategory == item,
                    onClick = ActionRunnable(11, viewModel, item),
                    trailing = null,
                )
            }

            else -> {
                // Reached for every mode not listed above.
                val item = items[index] as Uri
                AccountUiUtils.AttachmentPreview(
                    uri = item,
                    onClick = ActionRunnable(10, viewModel, item),
                    label = null,
                )
            }
        }
    }

    /**
     * Lower-cases the status before the lookup, so "Completed" becomes "completed" and returns
     * true, while "pending" or an empty status returns false.
     */
    private fun ConversionRequest.isTerminal(): Boolean = status.lowercase() in setOf(
        "approved",
        "rejected",
        "completed",
        "complete",
        "declined",
        "cancelled",
        "canceled",
        "failed",
        "closed",
        "expired",
    )
}
