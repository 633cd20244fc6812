package app.account

import S0.content
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// The home screen, the accounts, an account's details with its payment details, and the pieces
// they share.

/** Whether amounts show; the customer hides them all from the home screen's total. */
val LocalBalanceVisible = compositionLocalOf { true }

/** An amount as the screen shows it: in its currency, or dots while balances are hidden. */
@Composable
fun shownAmount(currency: String, amount: Double) = if (LocalBalanceVisible.current) formatMoney(currency, amount) else "\u2022\u2022\u2022\u2022\u2022\u2022"

val icon_bank_shield get() = R.drawable.ic_shield
val icon_bank_support_agent get() = R.drawable.ic_support

@Composable
fun String.msg(): String = MessageLocalizer.localize(this)

@Composable
fun AccountTypeIcon(type: String, size: Dp, iconSize: Dp) =
    IconBadge(if (type == "savings") R.drawable.ic_savings else R.drawable.ic_bank_account, size = size, iconSize = iconSize)

fun AccountUiUtils.accountTypeIcon(type: String, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int) =
    composer.content { AccountTypeIcon(type, if (default.given(1)) size.dp else 44.dp, if (default.given(2)) iconSize.dp else 20.dp) }

@Composable
fun AmountRow(label: String, value: String) = InfoRow(label, value)

/** An escrow hold is a notice; a frozen or closed account is a warning of what it can no longer do. */
fun accountNoticeColor(account: BankAccount): Color = if (account.escrowHeld) AppTheme.colorWarning else AppTheme.colorError

fun accountStatusColor(account: BankAccount): Color = if (hasAccountNotice(account)) accountNoticeColor(account) else AppTheme.colorSuccess

/** The status colour as lowered code passes colours. */
fun AccountUiUtils.statusColor(account: BankAccount): Long = accountStatusColor(account).value.toLong()

/** The total of all accounts in the chosen currency, the eye that hides every amount, and the currency chooser. */
@Composable
fun AccountSummary(viewModel: AccountViewModel) {
    val dashboard = viewModel.getDashboard()
    val currency = viewModel.totalCurrencyState
    val visible = viewModel.balanceVisibleState.value
    @Suppress("UNCHECKED_CAST")
    val saveCurrency = remember(viewModel) { PreferenceSaver(0, viewModel.uiPrefs, currency as MutableState<Any?>) }
    Column(
        Modifier.fillMaxWidth().background(AppTheme.colorPrimary, AppTheme.Shapes.large).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(localize("Total balance"), color = AppTheme.colorWhite, style = MaterialTheme.typography.bodyMedium)
                CompositionLocalProvider(LocalBalanceVisible provides visible) {
                    Text(shownAmount(currency.value, dashboard?.total(currency.value) ?: 0.0), color = AppTheme.colorWhite, style = MaterialTheme.typography.headlineMedium)
                }
            }
            IconButton(viewModel::toggleBalanceVisible) { LoweredContent(BalanceToggleContent(0, visible)) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (code in dashboard?.currencies.orEmpty()) {
                FilterChip(code == currency.value, { saveCurrency(code) }, { Text(code, color = AppTheme.colorWhite) })
            }
        }
    }
}

@Composable
fun QuickActionButton(label: String, iconRes: Int, modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier.background(AppTheme.colorWhite, AppTheme.Shapes.medium).clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        IconBadge(iconRes)
        Text(localize(label), color = AppTheme.colorPrimary, style = MaterialTheme.typography.labelMedium)
    }
}

/** An account as a row of a list: its type, number and currency, a restriction's status, and the balance. */
@Composable
fun AccountCard(account: BankAccount, clickable: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(clickable, onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AccountTypeIcon(account.type, 44.dp, 20.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(localize("${accountTypeLabel(account.type)} account"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleSmall)
            Text("${maskAccountNumber(account.accountNumber)} \u00b7 ${account.currency}", color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
            if (hasAccountNotice(account)) Text(localize(statusLabel(account)), color = accountStatusColor(account), style = MaterialTheme.typography.labelMedium)
        }
        Text(shownAmount(account.currency, account.balance), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
    }
}

fun AccountCard(account: BankAccount, clickable: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.content { AccountCard(account, clickable, onClick) }

/** A transaction as a row of a list: what it was, when, and the amount in or out. */
@Composable
fun TransactionCard(transaction: BankTransaction, clickable: Boolean, onClick: () -> Unit) {
    val incoming = transaction.amount >= 0
    Row(Modifier.fillMaxWidth().clickable(clickable, onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconBadge(if (incoming) R.drawable.ic_money_in else R.drawable.ic_money_out, size = 44.dp, iconSize = 20.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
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

/** Rows in one card, with a divider between two rows; [empty] when there are none. */
@Composable
private fun <T> RowsCard(rows: List<T>, empty: String, row: @Composable (T) -> Unit) {
    if (rows.isEmpty()) EmptyCard(localize(empty))
    else ContentCard(contentPadding = PaddingValues(0.dp), spacing = 0.dp) {
        rows.forEachIndexed { index, item ->
            row(item)
            if (index < rows.lastIndex) HorizontalDivider(Modifier.padding(start = 76.dp), color = AppTheme.colorDivider)
        }
    }
}

/** The notice of restricted accounts, with the way to Support. */
@Composable
private fun RestrictionNotice(viewModel: AccountViewModel, accounts: List<BankAccount>) {
    if (accounts.any(::hasAccountNotice)) {
        BankCard { RestrictedAccountBanner(AppTheme.colorError, { viewModel.loadScreenData(Screen.Support) }, accounts.any { it.amlFrozen })(this) }
    }
}

/** The dashboard: the total, the quick actions, the first accounts and the latest transactions. */
@Composable
fun HomeContent(viewModel: AccountViewModel) {
    // Each time the home screen shows, the dashboard loads again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = LoadDashboardCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val accounts = viewModel.accountsState.value
    CompositionLocalProvider(LocalBalanceVisible provides viewModel.balanceVisibleState.value) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                NoticeBanner(viewModel.notice, viewModel::clearNotice)
                ErrorBanner(viewModel.errorMessage, viewModel::clearError)
            }
            item { AccountSummary(viewModel) }
            item { BoxWithConstraints { AccountContentItems(viewModel, 14).quickActions(this) } }
            item { RestrictionNotice(viewModel, accounts) }
            item { SectionHeader(localize("Accounts"), localize("View all"), viewModel::openAccounts) }
            item { RowsCard(accounts.take(3), "No accounts are available yet.") { AccountCard(it, true) { viewModel.navigate(AccountDetail(it.id)) } } }
            item { SectionHeader(localize("Recent transactions"), localize("View all"), viewModel::openTransactions) }
            item {
                RowsCard(viewModel.transactionsState.value.take(6), "No transactions yet.") {
                    TransactionCard(it, true) { viewModel.navigate(TransactionDetail(it.id)) }
                }
            }
        }
    }
}

/** Every account, with the way to open another or to the request already sent. */
@Composable
fun AccountsScreen(viewModel: AccountViewModel) {
    val accounts = viewModel.accountsState.value
    val request = viewModel.openAccountRequestState.value
    CompositionLocalProvider(LocalBalanceVisible provides viewModel.balanceVisibleState.value) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
            item { RestrictionNotice(viewModel, accounts) }
            item {
                SectionHeader(
                    localize("Your accounts"), localize(if (request != null) "Request status" else "Open account"),
                    if (request != null) ({ viewModel.pushScreen(Screen.AccountRequest) }) else viewModel::openAccountOpening,
                )
            }
            item { RowsCard(accounts, "No accounts are available yet.") { AccountCard(it, true) { viewModel.navigate(AccountDetail(it.id)) } } }
        }
    }
}
