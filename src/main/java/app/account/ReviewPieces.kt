/*
 * Gives the beneficiaries' and history lists named composables. Each one builds a shared item
 * lambda with a kind number and invokes it at once in the current composer. The MutableStates
 * passed in belong to the caller, and those lambdas read and write them. RatesInfoBanner takes
 * Any? states and casts them unchecked to Boolean and String states, so a state holding another
 * type fails only when its value is read as that type.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// The pieces of the beneficiaries' list (ReviewScreenLambda) and of the history's (ReviewListContent).

/** The beneficiaries' notice and error (AccountContentItems 15). */
@Composable
fun LazyItemScope.ViewModelHost(viewModel: AccountViewModel) = AccountContentItems(viewModel, 15)(this, currentComposer, 0)

/** The beneficiaries' card and the way to add one (AccountContentItems 16). */
@Composable
fun LazyItemScope.ContentScaffold(viewModel: AccountViewModel) = AccountContentItems(viewModel, 16)(this, currentComposer, 0)

/** The beneficiaries' search (TransferFormItems 7). */
@Composable
fun LazyItemScope.SectionHeader(query: MutableState<String>) = TransferFormItems(query, 7)(this, currentComposer, 0)

/** The beneficiaries' type filter (TransferFormItems 8). */
@Composable
fun LazyItemScope.StatusPill(type: MutableState<String>) = TransferFormItems(type, 8)(this, currentComposer, 0)

/** The history's search (TransferFormItems 1). */
@Composable
fun LazyItemScope.StatementHeader(search: MutableState<String>) = TransferFormItems(search, 1)(this, currentComposer, 0)

/** The history's direction chips (TransferFormItems 2). */
@Composable
fun LazyItemScope.SummaryCard(direction: MutableState<String>) = TransferFormItems(direction, 2)(this, currentComposer, 0)

/** The statement of the history: all time ([allTime]) or from [from] to [to] (StatementContent 1). */
@Suppress("UNCHECKED_CAST")
@Composable
fun RatesInfoBanner(viewModel: AccountViewModel, allTime: MutableState<Any?>, from: MutableState<Any?>, to: MutableState<Any?>) =
    StatementContent(viewModel, allTime as MutableState<Boolean>, from as MutableState<String>, to as MutableState<String>, 1)()

/** Why the history's last page did not load. */
@Composable
fun PersonalForm(error: String) = ErrorBanner(error)

/** A transaction of the history; a tap opens its details (ItemContentLambda 0). */
@Composable
fun LazyItemScope.RatesCurrencyRow(viewModel: AccountViewModel, transaction: BankTransaction) =
    ItemContentLambda(arrayListOf(transaction), viewModel, 0)(this, 0)

/**
 * The history's next page while there is one ([hasMore]): DeferredTask loads it in [scope] into
 * [transactions], with [loading] and [error].
 */
@Composable
fun LoanListLambda(
    viewModel: AccountViewModel, transactions: MutableState<List<BankTransaction>>, hasMore: MutableState<Boolean>,
    loading: MutableState<Boolean>, error: MutableState<String?>, scope: CoroutineScope,
) {
    // Once hasMore turns false, nothing is drawn, so the button disappears.
    if (!hasMore.value) return
    // The label changes to "Loading…" while loading is true. Each tap builds a new DeferredTask
    // with the same states and scope and runs it straight away.
    SecondaryButton(localize(if (loading.value) "Loading\u2026" else "Load more"), { DeferredTask(viewModel, loading, transactions, hasMore, error, scope).invoke() },
        Modifier.fillMaxWidth(), R.drawable.ic_load_more)
}

/** A saved beneficiary's row (TransactionItem 0); sending money to them sets [formState] to them. */
@Composable
fun LazyItemScope.ServiceItem(viewModel: AccountViewModel, ownedService: Beneficiary, formState: MutableState<Any?>) =
    TransactionItem(listOf(ownedService), viewModel, formState, 0)(this, 0, currentComposer, 0)
