/*
 * Drives a currency conversion from the form to a request and on to its chat. ConversionForm keeps
 * the chosen accounts and the typed amount in the view model's conversionForm, and
 * ConversionFormContent fills in its defaults and shows the preview button. QuotePreviewContent
 * shows viewModel.quoteState with the submit, edit and request action items, and
 * ConversionSuccessContent follows a sent request. A request picked from a list opens
 * ConversionChatContent, which loads the conversation by id and reads selectedConversionState and
 * conversionMessagesState. All of this shared state lives in AccountViewModel, so each screen
 * shows whatever the last step left there.
 */
package app.account

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import S0.restartable

// Currency conversion: the form (step 1), the quote (step 2), the requests, a request's chat and
// the archive.

/** The conversion form: the source and target accounts (0 until chosen) and the amount as typed. */
class ConversionForm {
    /**
     * 0 means no account has been chosen yet. The form screen's LaunchedEffect fills the value in
     * only while it is still 0.
     */
    val fromValue = mutableStateOf(0L)
    val toValue = mutableStateOf(0L)
    /**
     * The amount stays as the raw typed text; nothing here parses it.
     */
    val amountInput = mutableStateOf("")

    // The names the sign-out gives the same three fields, in the same order.
    val amountState get() = fromValue
    val rateState get() = toValue
    val nameState get() = amountInput
    val amount get() = amountInput

    // The names StateSetter gives the same three fields (kinds 0, 1 and 2), in the same order.
    val U get() = fromValue
    val V_3 get() = toValue
    val W get() = amountInput

    fun fromAccountId() = fromValue.value

    fun toAccountId() = toValue.value
}

/** A request of a list opens its chat (SaveEntryAction), read-only once it is decided. */
fun ConversionRequestAction(viewModel: AccountViewModel, request: ConversionRequest, readOnly: Boolean): () -> Unit =
    { SaveEntryAction(viewModel, request, readOnly).invoke() }

/** A request's card: its reference and status, the currencies and amounts, and when it was sent ([variant] 1) or decided (0). */
fun ConversionDetailsContent(request: ConversionRequest, variant: Int): @Composable ColumnScope.() -> Unit = {
    Row {
        // A blank public reference falls back to the localized word Conversion. The weighted title
        // pushes the status badge to the end of the row.
        Text(request.publicRef.ifBlank { localize("Conversion") }, Modifier.weight(1f), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
        StatusBadge(request.status)
    }
    InfoRow(localize("You give"), formatMoney(request.fromCurrency, request.amountFrom))
    request.netTo?.let { InfoRow(localize("Estimated receive"), formatMoney(request.toCurrency, it)) }
    if (variant == 0) InfoRow(localize("Decided"), orDash(formatDate(request.decidedAt)))
    else InfoRow(localize("Submitted"), formatDate(request.createdAt))
}

/** Step 1 (AccountContentItems 24 heads it): the two accounts and the amount; Preview quote (LoanReviewButtonHost 0) asks for the quote. */
@Composable
fun ConversionFormContent(viewModel: AccountViewModel) {
    val form = viewModel.conversionForm
    val accounts = viewModel.accountsState.value
    // With no dashboard yet, the accounts load (EnsureSessionCoroutine).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = EnsureSessionCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The accounts the form starts from: the first that can send, and the first in another currency.
    LaunchedEffect(accounts) {
        // For example, accounts A (EUR, transfers disabled), B (EUR) and C (USD) give from = B,
        // then to = C, the first account not in EUR. A choice already made is not overwritten
        // here, and if no account can send, neither field is set.
        if (form.fromAccountId() == 0L) accounts.firstOrNull { !isTransferDisabled(it) }?.let { form.fromValue.value = it.id }
        // from is looked up again after the write above: the state value reads back at once, so
        // the new id must be picked up here.
        val from = accounts.firstOrNull { it.id == form.fromAccountId() }
        // If every account shares the source's currency, the target stays 0 and the user must pick
        // one.
        if (form.toAccountId() == 0L && from != null) accounts.firstOrNull { it.currency != from.currency }?.let { form.toValue.value = it.id }
    }
    // Both are null while their id is 0 or no longer in the list, and a null value turns off the
    // notices below.
    val from = accounts.firstOrNull { it.id == form.fromAccountId() }
    val to = accounts.firstOrNull { it.id == form.toAccountId() }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { AccountContentItems(viewModel, 24)(this, currentComposer, 0) }
        item {
            // This keeps the list item's scope, because inside BankCard "this" refers to the
            // card's own receiver.
            val item = this
            BankCard {
                // The two account pickers (AccountSelectorItem); the destination leaves out the source.
                with(AccountSelectorItem(accounts, form, true)) { item.Content() }
                with(AccountSelectorItem(accounts, form, false)) { item.Content() }
                // The amount field (CardContent 2).
                CardContent(form, 2)(this, currentComposer, 0)
            }
        }
        // A null source skips this notice as well as the currency check below.
        if (from != null && isTransferDisabled(from)) item(content = ContentSlots.restrictedOperationsNotice2)
        if (from != null && to != null && from.currency == to.currency) item(content = ContentSlots.twoCurrenciesNotice)
        // The button's enabled state depends only on !isBusy, so a same-currency pair still
        // reaches it; the notice above only warns.
        item { with(LoanReviewButtonHost(viewModel, !viewModel.isBusy, 0)) { Content() } }
        // pushScreen keeps the form underneath the requests list, whereas the success screen's
        // button resets the stack.
        item { TextButton({ viewModel.pushScreen(Screen.ConversionRequests) }, Modifier.fillMaxWidth()) { ContentSlots.conversionRequestsButton(this, currentComposer, 0) } }
    }
}

/** Step 2: the quote for the form, sent as a request, edited, or given up (AccountContentItems' buttons). */
@Composable
fun QuotePreviewContent(viewModel: AccountViewModel) {
    val quote = viewModel.quoteState.value
    // remember, keyed on the view model, builds these items once, so the three item lambdas below
    // stay the same objects across recompositions.
    val items = remember(viewModel) { AccountContentItems(viewModel, 21) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { Banner(localize("The quote is indicative until the request is processed."), AppTheme.colorPrimary, title = localize("Quote preview")) }
        // With no quote yet, the summary is left out, but the three buttons are still listed.
        if (quote != null) reviewExchangeSection(quote)
        item(content = items.submitConversionRequestItem)
        item(content = items.editConversionRequestItem)
        item(content = items.conversionRequestActions)
    }
}

/**
 * A request's chat: the request and its messages (ConversionListContent), and unless it is
 * read-only, a message (SubmitAction 2) or files to send; its restart lambda (PrefetchAction 1) draws it again.
 */
@Composable
@NonRestartableComposable
fun ConversionChatContent(viewModel: AccountViewModel, id: Long, readOnly: Boolean) = currentComposer.restartable(-1297453067, PrefetchAction(viewModel, id, readOnly, 0, 1)) {
    // Because it is keyed on id, the conversation is opened again only when another request is
    // shown.
    LaunchedEffect(id) { viewModel.openConversation(id) }
    val request = viewModel.selectedConversionState.value
    val listState = rememberLazyListState()
    // Keyed on the message count, so the list scrolls each time a message is added, but not when
    // one changes in place.
    LaunchedEffect(viewModel.conversionMessagesState.value.size) { scrollToLastMessage(viewModel, listState) }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) lets the messages fill the space above the composer, which stays at the
        // bottom.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (request == null) item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
            else ConversionListContent(viewModel, request, id, viewModel.language)(this)
        }
        // Files are sent as soon as they are picked.
        if (!readOnly) SupportUiKt.MessageComposer(3, { uris -> viewModel.viewModelScope.launch { uploadConversionAttachments(viewModel, uris, id) } }) {
            SubmitAction(viewModel, id, it, 2)
        }
    }
}

/** The request was sent (ConversionRequestCoroutine): the way to follow it. */
@Composable
fun ConversionSuccessContent(viewModel: AccountViewModel) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically)) {
        IconBadge(R.drawable.ic_check_circle, tint = AppTheme.colorSuccess)
        Text(localize("Conversion request sent"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
        Text(localize("The final exchange rate and fee are confirmed by the bank before settlement."), color = AppTheme.colorPrimaryVariant)
        // This button resets the screen stack to the requests list, while the form's button pushes
        // onto it instead.
        PrimaryButton(localize("View conversion requests"), { viewModel.resetScreenStack(Screen.ConversionRequests) }, Modifier.fillMaxWidth())
    }
}

/** The request a chat is about, as the head of its list. */
@Composable
fun ConversionCardContent(request: ConversionRequest, @Suppress("UNUSED_PARAMETER") timestamp: Long) =
    BankCard(content = ConversionDetailsContent(request, 1))

/** The chat's error, which can be dismissed (AccountItems 10). */
@Composable
fun ConversionErrorItem(viewModel: AccountViewModel) = AccountItems(viewModel, 10).render()

/** A chat without messages yet (AccountItems 11). */
@Composable
fun ConversionEmptyItem(viewModel: AccountViewModel) = AccountItems(viewModel, 11).render()
