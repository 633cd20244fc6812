package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import app.camera.ValueMapper

/** How many notifications the server holds: it lists them all at once, so as many as are loaded. */
private val AccountViewModel.ticketTotalState: State<Int> get() = derivedStateOf { notifications.size }

@Suppress("UNCHECKED_CAST")
class LazyColumnBuilder(
    private val viewModel: AccountViewModel,
    private val tickets: ArrayList<BankNotification>,
    private val ticketTab: Int,
    private val selectedTicket: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header items come first, so the ticket rows and the trailing item always follow them.
        scope.item(content = composableLambdaInstance(1534399407, true, AccountContentItems(viewModel, 12)))
        scope.item(content = composableLambdaInstance(-1545088346, true, SectionContent(ticketTab, viewModel, 1)))
        if (viewModel.notifications.isNotEmpty()) {
            scope.item(content = composableLambdaInstance(265563594, true, TransferFormItems(selectedTicket, 4)))
        }
        // The empty placeholder waits until loading ends, so it never appears mid-load.
        if (viewModel.notifications.isEmpty() && !viewModel.isBusy) {
            scope.item(content = ListTokens.CategoryLabelSpacer)
        }
        // Beneficiaries exist but the ticket list is empty, so this shows "no results" instead of
        // the empty state.
        if (viewModel.notifications.isNotEmpty() && tickets.isEmpty()) {
            scope.item(content = ListTokens.DetailTextSpacer)
        }
        val keySelector = ValueMapper(5)
        // Lazy list keys must be unique. Duplicate keys from IndexedElementMapper make Compose throw.
        scope.items(
            count = tickets.size,
            key = IndexedElementMapper(5, keySelector, tickets),
            contentType = IndexedAction(1, tickets as ArrayList<Any>),
            itemContent = { index -> ItemContentLambda(tickets as ArrayList<Any?>, viewModel, 1)(this, index) },
        )
        // Trailing item while fewer beneficiaries are loaded than the reported total.
        if (viewModel.notifications.size < viewModel.ticketTotalState.value) {
            scope.item(content = composableLambdaInstance(-699038077, true, AccountContentItems(viewModel, 13)))
        }
    }
}
