/*
 * Shows one account's screen as a lazy list. AccountDetailContent looks the account up by id,
 * keeps two per-account states and hands them, with a coroutine scope, to
 * ApplicationScreenContent, which emits the rows in a fixed order. The transfer row gets both
 * states and the scope. The transfer form row and the bank-details row each appear only while
 * their state is non-null. The list ends with this account's transactions taken from the
 * dashboard.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Builds the LazyColumn content as a function object on LazyListScope. The states are read while
 * the list is built, so the optional rows follow their current values.
 */
private class ApplicationScreenContent(
    private val viewModel: AccountViewModel,
    private val application: BankAccount,
    private val applicationId: Long,
    private val scope: CoroutineScope,
    private val detailsState: MutableState<String?>,
    private val jsonState: MutableState<JSONObject?>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.accountDetailsItem(application)
        lazyListScope.item {
            TransferItemContent(applicationId, viewModel, application, detailsState, jsonState, scope)
        }
        if (detailsState.value != null) {
            lazyListScope.item {
                TransferFormItems(detailsState, 0)(this, currentComposer, 0)
            }
        }
        // This is read into a local so that the smart cast to non-null still holds inside the item
        // lambda.
        val jSONObject = jsonState.value
        if (jSONObject != null) {
            lazyListScope.item {
                BankDetailsContent(jSONObject, context, 1)(this, currentComposer, 0)
            }
        }
        lazyListScope.item {
            AccountContentItems(viewModel, 6)(this, currentComposer, 0)
        }
        // Latest ten transactions of this account
        val list = viewModel.dashboard?.transactions
            ?.filter { it.accountId == applicationId }
            ?.take(10) ?: emptyList()
        // A null dashboard or transaction list gives an empty list and no rows. With 14 matching
        // transactions, only the first 10 in the dashboard's order are shown, one row per index.
        lazyListScope.items(list.size) { index ->
            AccountItemContent(3, viewModel, list)(this, index)
        }
    }
}

/** One account ([id]): its card, a new transfer from it, its payment details on request and its latest transactions. */
@Composable
fun AccountDetailContent(viewModel: AccountViewModel, id: Long) {
    // With no dashboard yet, its accounts load (SessionResetCoroutine).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = SessionResetCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // If no account in accountsState has this id, only the empty card is drawn, and the states and
    // list below are skipped.
    val account = viewModel.accountsState.value.firstOrNull { it.id == id } ?: return EmptyCard(localize("This account is not available."))
    // This is keyed on id, so moving to another account starts with neither the transfer form nor
    // the bank details shown.
    val message = remember(id) { mutableStateOf<String?>(null) }
    val details = remember(id) { mutableStateOf<JSONObject?>(null) }
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ApplicationScreenContent(viewModel, account, id, rememberCoroutineScope(), message, details, LocalContext.current),
    )
}
