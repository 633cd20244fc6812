/*
 * Supplies the body of the account review lazy list: fixed filter, header, summary and banner
 * items, then conditional error and placeholder items, one row per transaction, and a trailing
 * pending-actions item. The states in the if conditions are read when this content is invoked,
 * while the states passed into item lambdas are read when those items compose.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ReviewListContent(
    private val items: ArrayList<BankTransaction>,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val viewModel: AccountViewModel,
    private val bannerState: MutableState<Any?>,
    private val warningState: MutableState<Any?>,
    private val hintState: MutableState<Any?>,
    private val errorMessage: MutableState<String?>,
    private val pendingActions: MutableState<List<BankTransaction>>,
    private val isLoading: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val selection: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope): Unit {
        listScope.item(content = ListTokens.FilterConfiguration)
        listScope.item { StatementHeader(titleState) }
        listScope.item { SummaryCard(subtitleState) }
        listScope.item { RatesInfoBanner(viewModel, bannerState, warningState, hintState) }
        // The item is added only when a message exists at invoke time, and the inner let reads the
        // state again at composition, so it renders nothing if the message is cleared before then.
        if (errorMessage.value != null) listScope.item { errorMessage.value?.let { PersonalForm(it) } }

        // These two spacers need opposite emptiness of pendingActions, so at most one appears. The
        // first shows only when nothing is pending and no load is running.
        if (pendingActions.value.isEmpty() && !isLoading.value) listScope.item(content = ListTokens.NoResultsSpacer)
        if (pendingActions.value.isNotEmpty() && items.isEmpty()) listScope.item(content = ListTokens.MatchLabelSpacer)

        // Lazy list keys must be unique: a transaction's id.
        listScope.items(
            items,
            key = { rate -> rate.statusKey },
        ) { rate ->
            RatesCurrencyRow(viewModel, rate)
        }
        listScope.item { LoanListLambda(viewModel, pendingActions, selection, isLoading, errorMessage, coroutineScope) }
    }
}
