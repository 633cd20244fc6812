/*
 * Builds the home screen, the accounts list, and the shared cards and amount helpers.
 * LocalBalanceVisible carries the view model's hide-balances flag down the tree, so shownAmount
 * and every card can read it without a parameter. The total card derives a balance line from the
 * dashboard's transactions and ratesToGbp, and a percent change from that line. Several functions
 * take a Composer and flag integers so they can be called like lowered composable code; they hand
 * the work to the plain composable.
 */
package app.account

import S0.content
import S0.restartable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// The home screen, the accounts, an account's details with its payment details, and the pieces
// they share.

/** Whether amounts show; the customer hides them all from the home screen's total. */
val LocalBalanceVisible = compositionLocalOf { true }

/** An amount as the screen shows it: in its currency, or dots while balances are hidden. */
@Composable
fun shownAmount(currency: String, amount: Double) = if (LocalBalanceVisible.current) formatMoney(currency, amount) else "\u2022\u2022\u2022\u2022\u2022\u2022"

val icon_bank_shield get() = R.drawable.ic_shield
val icon_bank_support_agent get() = R.drawable.ic_support

/**
 * Dp values are passed as plain floats, with changed and default both 0.
 */
@Composable
fun AccountTypeIcon(type: String, size: Dp, iconSize: Dp) = AccountUiUtils.accountTypeIcon(type, size.value, iconSize.value, currentComposer, 0, 0)

/** An account's type icon as lowered code draws it (sizes 44 and 20 dp by default), restarted by TextStyleFunction. */
fun AccountUiUtils.accountTypeIcon(type: String, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1311263512, TextStyleFunction(type, size, iconSize, changed, default)) {
        // Only type "savings" gets the savings icon; any other type, blank included, gets the
        // bank-account icon. Each size is used only when default.given(1) or default.given(2) is
        // true; otherwise the sizes are 44 and 20 dp.
        IconBadge(
            if (type == "savings") R.drawable.ic_savings else R.drawable.ic_bank_account,
            size = if (default.given(1)) size.dp else 44.dp, iconSize = if (default.given(2)) iconSize.dp else 20.dp,
        )
    }

@Composable
fun AmountRow(label: String, value: String) = InfoRow(label, value)

/** An escrow hold is a notice; a frozen or closed account is a warning of what it can no longer do. */
fun accountNoticeColor(account: BankAccount): Color = if (account.escrowHeld) AppTheme.colorWarning else AppTheme.colorError

/**
 * No notice gives the success colour; otherwise escrowHeld picks warning over error.
 */
fun accountStatusColor(account: BankAccount): Color = if (hasAccountNotice(account)) accountNoticeColor(account) else AppTheme.colorSuccess

/** The status colour as lowered code passes colours. */
fun AccountUiUtils.statusColor(account: BankAccount): Long = accountStatusColor(account).value.toLong()

/**
 * The total in [currency] after each of the latest transactions, oldest first and now last: the
 * balance line that ChartDrawer draws behind the total.
 */
fun balanceSeries(dashboard: BootstrapState, currency: String): List<Double> {
    // Divides the transaction currency's ratesToGbp entry by the chosen currency's. With USD 0.80
    // and EUR 0.85, 100 USD counts as 100 × 0.80 / 0.85 ≈ 94.12 EUR. A currency with no rate
    // counts as 0, and a chosen currency with no rate divides by 1.
    val rate = { code: String -> (dashboard.ratesToGbp[code] ?: 0.0) / (dashboard.ratesToGbp[currency] ?: 1.0) }
    // Starts from the current total and undoes each transaction in list order, taken as newest
    // first, to get the balance before it. Take a total of 100 with transactions +30 (newest) and
    // then -10. The fold gives 100, 70, 80, and reversing gives the series 80, 70, 100, one more
    // point than there are transactions.
    return dashboard.transactions.runningFold(dashboard.total(currency)) { after, tx -> after - tx.amount * rate(tx.currency) }.reversed()
}

/** The change from the first point of [series] to its last, in percent; none without two points or from zero (to the cent). */
fun percentChange(series: List<Double>): Double? =
    if (series.size < 2 || Math.round(series.first() * 100) == 0L) null else (series.last() - series.first()) / Math.abs(series.first()) * 100

/**
 * The total of all accounts in the chosen currency (MaskedValueContent) over its balance line
 * (ChartDrawer), its recent change (PercentChangeContent), the eye that hides it, and the currency
 * chooser.
 */
@Composable
fun AccountSummary(viewModel: AccountViewModel) {
    val dashboard = viewModel.getDashboard()
    val currency = viewModel.totalCurrencyState
    val visible = viewModel.balanceVisibleState.value
    // One PreferenceSaver per view model, shared by every currency chip through ActionRunnable
    // together with that chip's code.
    @Suppress("UNCHECKED_CAST")
    val saveCurrency = remember(viewModel) { PreferenceSaver(0, viewModel.uiPrefs, currency as MutableState<Any?>) }
    // The total is shown in a currency the bank rates: another choice falls back to the first (DefaultSelectionCoroutine).
    if (dashboard != null) {
        // Keyed on the currency list, so the effect restarts only when the dashboard's currencies
        // change, not on each recomposition.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(dashboard.currencies, block = DefaultSelectionCoroutine(dashboard.currencies, currency, null) as suspend CoroutineScope.() -> Unit)
    }
    // Without a dashboard the series is empty, and percentChange gives null.
    val series = dashboard?.let { balanceSeries(it, currency.value) }.orEmpty()
    // For the series 80, 70, 100 the change is (100 − 80) / 80 × 100 = 25. A first point that
    // rounds to 0 cents, such as 0.004, gives null.
    val change = percentChange(series)
    // clip comes before background, so the colour and the chart are cut to the large shape.
    // padding comes after drawBehind, so the chart spans the whole card and not just the padded
    // content.
    Column(
        Modifier.fillMaxWidth().clip(AppTheme.Shapes.large).background(AppTheme.colorPrimary).drawBehind { ChartDrawer(0, series)(this) }
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(localize("Total balance"), color = AppTheme.colorWhite, style = MaterialTheme.typography.bodyMedium)
                // Without a dashboard the total shows as 0.0.
                BoxWithConstraints { MaskedValueContent(visible, currency.value, dashboard?.total(currency.value) ?: 0.0)(this, currentComposer, 0) }
            }
            ToggleAction(viewModel, visible, 0)(currentComposer, 0)
        }
        // When there is no change figure, the second argument is true.
        LoweredContent(PercentChangeContent(change, (change ?: 0.0) >= 0))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // With no dashboard there are no chips, so the total's currency can't be changed.
            for (code in dashboard?.currencies.orEmpty()) {
                // The chosen currency is a white chip with the card's colour as its label; the others, white labels on the card.
                FilterChip(
                    code == currency.value, ActionRunnable(6, saveCurrency, code), { Text(code) },
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = AppTheme.colorWhite, selectedContainerColor = AppTheme.colorWhite, selectedLabelColor = AppTheme.colorPrimary,
                    ),
                )
            }
        }
    }
}

@Composable
fun QuickActionButton(label: String, iconRes: Int, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, and clickable precedes padding, so the padded area is
    // part of the tap target.
    Column(
        modifier.background(AppTheme.colorWhite, AppTheme.Shapes.medium).clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        IconBadge(iconRes)
        Text(localize(label), color = AppTheme.colorPrimary, style = MaterialTheme.typography.labelMedium)
    }
}

/** An account as a row of a list (AccountSummaryContent 0), with its status when it is restricted. */
@Composable
fun AccountCard(account: BankAccount, clickable: Boolean, onClick: () -> Unit) {
    // With clickable false the card takes no clicks. hasAccountNotice is computed here and passed
    // to AccountSummaryContent.
    BoxWithConstraints(Modifier.fillMaxWidth().clickable(clickable, onClick = onClick)) {
        AccountSummaryContent(0, account, hasAccountNotice(account))(this, currentComposer, 0)
    }
}

/**
 * Takes the lowered-call arguments and runs the composable overload inside composer.content.
 */
fun AccountCard(account: BankAccount, clickable: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.content { AccountCard(account, clickable, onClick) }

/** A transaction as a row of a list: what it was, when, and the amount in or out. */
@Composable
fun TransactionCard(transaction: BankTransaction, clickable: Boolean, onClick: () -> Unit) {
    // A zero amount counts as incoming, so it gets a "+" and the success colour.
    val incoming = transaction.amount >= 0
    Row(Modifier.fillMaxWidth().clickable(clickable, onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconBadge(if (incoming) R.drawable.ic_money_in else R.drawable.ic_money_out, size = 44.dp, iconSize = 20.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A blank description falls back to the type in words, so "card_payment" shows as
            // "Card payment".
            Text(transaction.description.ifBlank { humanize(transaction.type) }, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleSmall)
            Text(formatDate(transaction.createdAt), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        }
        Text(
            (if (incoming) "+" else "") + shownAmount(transaction.currency, transaction.amount),
            color = if (incoming) AppTheme.colorSuccess else AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium,
        )
    }
}

fun TransactionCard(transaction: BankTransaction, clickable: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.content { TransactionCard(transaction, clickable, onClick) }

/**
 * The home, from its pieces: the messages, the total (AccountContentItems 9), the quick
 * actions, the first accounts and the latest transactions (TransferListContent2 4 and 1 under their
 * headers), and the latest bank update (BankNotificationRowContent).
 */
@Composable
fun HomeContent(viewModel: AccountViewModel) {
    // Each time the home screen shows, the dashboard loads again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = LoadDashboardCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.getDashboard()
    // The first notification is the one shown. No dashboard, or an empty list, leaves out the
    // whole section, header included.
    val latest = state?.notifications?.firstOrNull()
    CompositionLocalProvider(LocalBalanceVisible provides viewModel.balanceVisibleState.value) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Kinds 15 and 9 become two separate items, in that order.
            for (kind in listOf(15, 9)) item { AccountContentItems(viewModel, kind)(this, currentComposer, 0) }
            // Only kind 14 is called in a BoxWithConstraints scope, so only it sees the item's
            // constraints.
            item { BoxWithConstraints { AccountContentItems(viewModel, 14)(this, currentComposer, 0) } }
            item { AccountContentItems(viewModel, 10)(this, currentComposer, 0) }
            // Both lists read the same dashboard snapshot taken at the top, so a missing dashboard
            // reaches them as null.
            item { TransferListContent2(state, viewModel, 4)(this, currentComposer, 0) }
            item { AccountContentItems(viewModel, 11)(this, currentComposer, 0) }
            item { TransferListContent2(state, viewModel, 1)(this, currentComposer, 0) }
            if (latest != null) {
                item { AccountContentItems(viewModel, 7)(this, currentComposer, 0) }
                item { BankCard { BankNotificationRowContent(R.drawable.ic_notifications, AppTheme.colorPrimary, latest)(this) } }
            }
        }
    }
}

/** Every account (AccountsContent 1: the header, then the accounts in one or two columns); with no dashboard yet, it loads (ViewModelInitCoroutine). */
@Composable
fun AccountsScreen(viewModel: AccountViewModel) {
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = ViewModelInitCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The accounts come from accountsState, not from the dashboard. AccountsContent gets the
    // BoxWithConstraints scope, from which it picks one or two columns.
    BoxWithConstraints(Modifier.fillMaxSize()) { AccountsContent(1, viewModel, viewModel.accountsState.value)(this, currentComposer, 0) }
}
