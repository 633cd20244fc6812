/*
 * Shows the transaction history, one transaction's details and the statement download.
 * HistoryPageLoader fetches pages of HISTORY_PAGE_SIZE into the view model's shared history,
 * has-more, loading and error states. HistoryContent filters that history by search and direction
 * on each recomposition. TransactionDetailScreen loads one transaction by id into remembered state
 * and builds its list from it. ViewStatementAction checks the chosen dates before pushing a PDF
 * preview.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import org.json.JSONObject
import java.time.LocalDate
import kotlin.coroutines.Continuation

// The history with its filters and pages, a transaction's details with its receipt and reference,
// and the statement.

/** Transactions the history asks the server for at a time. */
const val HISTORY_PAGE_SIZE = 20

/**
 * The transactions that pass the history's filters: [direction] "in" keeps money received, "out"
 * money sent, "all" both; [query] matches the description, type or account number, in any case.
 */
fun filterHistory(transactions: List<BankTransaction>, direction: String, query: String): List<BankTransaction> =
    transactions.filter { transaction ->
        (direction == "all" || (direction == "in") == (transaction.amount >= 0)) &&
            (query.isBlank() || listOf(transaction.description, transaction.type, transaction.accountNumber).any { it.contains(query.trim(), true) })
    }

/**
 * Loads the page of the history that starts at [offset] (HISTORY_PAGE_SIZE transactions): the first
 * page replaces the list, a later one is added to it (a transaction already listed stays once).
 */
class HistoryPageLoader(
    private val viewModel: AccountViewModel,
    private val offset: Int,
    private val loading: MutableState<Boolean>,
    private val transactions: MutableState<List<BankTransaction>>,
    private val hasMore: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loading is raised before the request and always lowered in finally, whether the page
        // arrives, fails or is cancelled.
        loading.value = true
        try {
            val body = viewModel.api.get("/api/mobile/v1/transactions?offset=$offset&limit=$HISTORY_PAGE_SIZE")
            // A missing array gives an empty page, and entries that are not objects are skipped by
            // toJsonObjectList.
            val page = body.optJSONArray("transactions")?.toJsonObjectList().orEmpty().map { it.toBankTransaction() }
            // distinctBy keeps the first occurrence, so a transaction already listed stays in
            // place. Listed ids 1 to 20 plus a page of 20 to 39 give 39 rows. Only offset 0
            // discards the old list.
            transactions.value = if (offset == 0) page else (transactions.value + page).distinctBy { it.id }
            // A missing has_more reads as false, which ends paging.
            hasMore.value = body.optBoolean("has_more")
            error.value = null
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown before the general catch, so the coroutine still ends as
            // cancelled and is not reported as an error.
            throw cancelled
        } catch (failure: Throwable) {
            // On failure, the listed transactions and hasMore stay as they were; only the error
            // text changes.
            error.value = AccountViewModel.userMessageFor(failure)
        } finally {
            loading.value = false
        }
    }
}

/** The history: the statement, the search and direction filters, the pages loaded and the next one. */
@Composable
fun HistoryContent(viewModel: AccountViewModel) {
    // As it shows, its first page loads (LaunchSetupJob).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = LaunchSetupJob(
        viewModel.viewModelScope, viewModel, viewModel.loadingMoreState, viewModel.historyState, viewModel.historyHasMoreState, viewModel.historyErrorState, null,
    ) as suspend CoroutineScope.() -> Unit)
    val search = remember { mutableStateOf("") }
    val direction = remember { mutableStateOf("all") }
    // allTime starts true and both dates start empty, so the statement covers all time until the
    // customer chooses otherwise.
    val allTime = remember { mutableStateOf<Any?>(true) }
    val from = remember { mutableStateOf<Any?>("") }
    val to = remember { mutableStateOf<Any?>("") }
    // The filters run only over pages already loaded, so a search can miss transactions on pages
    // not yet fetched.
    val shown = ArrayList(filterHistory(viewModel.historyState.value, direction.value, search.value))
    // The list is ReviewListContent's: the statement, the filters, the transactions they keep and the next page.
    CompositionLocalProvider(LocalBalanceVisible provides viewModel.balanceVisibleState.value) {
        // ReviewListContent gets both the filtered list and the raw states. What it returns is
        // applied to the LazyColumn's scope below.
        val list = ReviewListContent(
            shown, search, direction, viewModel, allTime, from, to, viewModel.historyErrorState, viewModel.historyState, viewModel.loadingMoreState,
            viewModel.viewModelScope, viewModel.historyHasMoreState,
        )
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The screen's notice and error above the list, each dismissed through ActionAdapter.
            item {
                NoticeBanner(viewModel.notice, ActionAdapter(viewModel, 0))
                ErrorBanner(viewModel.errorMessage, ActionAdapter(viewModel, 1))
            }
            // The returned content adds its items after the banners item, so the banners always
            // sit at the top.
            list(this)
        }
    }
}

/** A transaction's details, loaded when it shows; the title (its description) is set once the load ends. */
@Composable
fun TransactionDetailScreen(viewModel: AccountViewModel, id: Long) {
    val context = LocalContext.current
    // Keyed on id, so opening another transaction starts with an empty title, detail and error.
    val title = remember(id) { mutableStateOf<String?>(null) }
    val detail = remember(id) { mutableStateOf<JSONObject?>(null) }
    val loadError = remember(id) { mutableStateOf<String?>(null) }
    LaunchedEffect(id) {
        // The loader is invoked in the effect's scope and awaited, so the title is read only once
        // loading has ended. A change of id cancels the load.
        LoadTransactionCoroutine(viewModel, id, loadError, detail)(this)
        // The description comes from a nested "transaction" object when there is one, else from
        // the top level. A failed load leaves detail null, which gives an empty title.
        title.value = detail.value?.let { (it.optJSONObject("transaction") ?: it).optString("description") }.orEmpty()
    }
    CompositionLocalProvider(LocalBalanceVisible provides viewModel.balanceVisibleState.value) {
        LazyColumn(
            Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
            content = TransactionDetailContent(title, detail, loadError, viewModel, id, context),
        )
    }
}

@Composable
fun TransactionTitle(title: String?) {
    // A null or blank title falls back to the localized word "Transaction", which covers a failed
    // load.
    Text(title?.ifBlank { null } ?: localize("Transaction"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineSmall)
}

@Composable
fun LoadingIndicator() {
    Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) {
        CircularProgressIndicator(Modifier.size(28.dp), color = AppTheme.colorPrimary, strokeWidth = 2.dp)
    }
}

/** The amount in or out, what kind of movement it was, its status and when it was booked. */
@Composable
fun PrimaryDetails(incoming: Boolean, type: String, amount: Double, currency: String, status: String, row: JSONObject) {
    BankCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconBadge(if (incoming) R.drawable.ic_money_in else R.drawable.ic_money_out, size = 44.dp, iconSize = 20.dp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(localize(type), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
                // Only incoming amounts get a "+", because an outgoing amount is already negative
                // and formatMoney prints its minus sign. With balances hidden, the sign stays but
                // the amount becomes dots.
                Text(
                    (if (incoming) "+" else "") + shownAmount(currency, amount), style = MaterialTheme.typography.headlineSmall,
                    color = if (incoming) AppTheme.colorSuccess else AppTheme.colorPrimary,
                )
            }
            StatusBadge(status)
        }
        // A missing created_at gives an empty date, since optString returns "" and formatDate
        // keeps it empty.
        InfoRow(localize("Date"), formatDate(row.optString("created_at")))
    }
}

@Composable
fun DividerRow() = HorizontalDivider(color = AppTheme.colorDivider)

/** Where the money came from and went to (CardItemContent): the customer's account on the side it was on. */
@Composable
fun AccountLines(accountLabel: String, counterpartyLabel: String, incoming: Boolean) =
    AccountUiUtils.SectionCard(null, null, null, CardItemContent(CardItem(accountLabel, counterpartyLabel, !incoming), 4), currentComposer, 0, 7)

/**
 * A missing transfer object is replaced with an empty JSONObject, so TransactionDetailsContent
 * always gets one.
 */
@Composable
fun LazyItemScope.DetailFields(reference: String, purpose: String, row: JSONObject, currency: String, transfer: JSONObject?) =
    TransactionDetailsContent(reference, purpose, row, currency, transfer ?: JSONObject()).item(this)

/** The receipt to preview, save or share, and the reference to copy. */
@Composable
fun ReceiptActions(viewModel: AccountViewModel, transaction: Long, context: Context, reference: String) {
    // remember(transaction) keeps one ReceiptDownloadAction per transaction id across
    // recompositions.
    PrimaryButton(localize("View receipt"), remember(transaction) { ReceiptDownloadAction(viewModel, transaction, 1) }, Modifier.fillMaxWidth(), icon = R.drawable.ic_document)
    if (reference.isNotBlank()) {
        // The toast text is localized here in composition, because copyReference runs later from
        // the click, outside composition.
        val copied = localize("Reference copied")
        SecondaryButton(localize("Copy reference"), { copyReference(context, reference, copied) }, Modifier.fillMaxWidth(), R.drawable.ic_payment_details)
    }
}

/** Puts a transaction's reference on the clipboard. */
fun copyReference(context: Context, reference: String, copied: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Reference", reference))
    Toast.makeText(context, copied, Toast.LENGTH_SHORT).show()
}

/** A labelled text field of the statement's form. */
@Composable
fun FormField(value: String, onValueChange: (String) -> Unit, label: String) = FormTextField(value, onValueChange, localize(label))

/**
 * Opens the statement for all time, or for the days from one date to another (YYYY-MM-DD, both
 * included), in the PDF preview; dates that don't read as such, or in the wrong order, are refused.
 */
class ViewStatementAction(
    private val viewModel: AccountViewModel,
    private val allTime: MutableState<Boolean>,
    private val from: MutableState<String>,
    private val to: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Any earlier error is cleared first, so a valid request never leaves a stale message
        // behind.
        viewModel.clearError()
        // With allTime set, the from and to fields are ignored entirely.
        if (allTime.value) {
            viewModel.pushScreen(PdfPreview("/api/mobile/v1/statement.pdf", "Account statement", "Acme-Finance_statement_all-time.pdf"))
            return
        }
        // LocalDate.parse takes only the strict ISO form. A date without a two-digit month and
        // day, or a day its month lacks, reads as null.
        val first = runCatching { LocalDate.parse(from.value.trim()) }.getOrNull()
        val last = runCatching { LocalDate.parse(to.value.trim()) }.getOrNull()
        when {
            first == null || last == null -> viewModel.setError("Enter both dates as YYYY-MM-DD.")
            // Equal dates pass, since isAfter is false for the same day, which gives a one-day
            // statement. The dates go into the query and the file name in ISO form.
            first.isAfter(last) -> viewModel.setError("The start date is after the end date.")
            else -> viewModel.pushScreen(
                PdfPreview("/api/mobile/v1/statement.pdf?from=$first&to=$last", "Account statement", "Acme-Finance_statement_${first}_$last.pdf"),
            )
        }
    }
}
