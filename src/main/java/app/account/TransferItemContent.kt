/*
 * Lays out two equal-width buttons for one account. New transfer is disabled when
 * isTransferDisabled reports true. Details is handled by a remembered PaymentDetailsAction that
 * also receives the two states and the scope.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Row with the "New transfer" and "Details" buttons for one account. */
@Composable
internal fun TransferItemContent(
    accountId: Long,
    viewModel: AccountViewModel,
    account: BankAccount,
    detailsState: MutableState<*>,
    detailsSheetState: MutableState<*>,
    scope: CoroutineScope,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Remembered on viewModel and accountId, so the handler is rebuilt only when either one
        // changes.
        val onNewTransfer = remember(viewModel, accountId) { ReceiptDownloadAction(viewModel, accountId, 0) }
        ButtonWidget("New transfer", onNewTransfer, Modifier.weight(1f), !isTransferDisabled(account), 2131230884)
        // The two MutableStates are not keys, so new state instances passed with unchanged keys
        // leave the first ones captured.
        val onDetails = remember(account, scope, viewModel, accountId) {
            PaymentDetailsAction(accountId, viewModel, account, detailsState, detailsSheetState, scope)
        }
        SecondaryButton("Details", onDetails, Modifier.weight(1f), 2131230853)
    }
}

/** Starts [loader] in [this] scope (PaymentDetailsAction). */
fun CoroutineScope.launchRequisites(loader: RequisitesLoader) = launch { loader.load() }
