/*
 * Supplies the Compose contents of the account cards, chosen by variant. Variant 0 lists up to six
 * transactions, 1 wraps that list in a ContentCard, 2 lists every account, 3 lists up to three
 * accounts, 4 wraps that list in a card, and any other value draws a clickable transfer card. Each
 * call takes the composer as its second argument and change flags as its third. The card variants
 * build a new TransferListContent2 of the list variant with the same uiState and viewModel, so
 * both share that data.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.ActionRunnable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import S0.content

internal class TransferListContent2(
    private val uiState: BootstrapState?,
    private val viewModel: AccountViewModel,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The two-argument form builds variant 5, which reaches the else branch: the clickable
     * transfer card.
     */
    constructor(viewModel: AccountViewModel, uiState: BootstrapState?) : this(uiState, viewModel, 5)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
        0 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        // The body is skipped only when the flags masked with 0x11 equal 16 and the composer is
        // skipping; every variant repeats this check.
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
                // A null uiState or null transaction list yields an empty list; otherwise at most
                // the first six are shown, so ten transactions give six rows.
                val transactions: List<BankTransaction> = (uiState?.transactions?.take(6)) ?: emptyList()
                // The empty-state text sits in its own group, which is opened and closed whether
                // or not the text is drawn.
                composer.startReplaceableGroup(-856927928)
                if (transactions.isEmpty()) {
                    NoDataText(
                        text = "No transactions yet.",
                        modifier = null,
                        iconRes = R.drawable.transaction,
                        composer = composer,
                        changed = 0x6,
                    )
                }
                composer.endReplaceableGroup()
                // Rows are drawn in list order; with an empty list the loop draws nothing, and
                // only the empty-state text shows.
                transactions.forEachIndexed { index, tx ->
                    composer.startReplaceableGroup(-1633490746)
                    // The click handler is rebuilt only when the viewModel instance or this
                    // transaction changed, or when nothing is stored yet (Composer.Empty);
                    // otherwise the stored handler is reused on recomposition.
                    val invalid: Boolean = composer.changedInstance(viewModel) or composer.changed(tx)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // ActionRunnable receives 6, the viewModel and the row's transaction, and
                        // is stored in the slot for later passes.
                        onClick = ActionRunnable(6, viewModel, tx)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    TransactionCard(
                        transaction = tx,
                        clickable = true,
                        onClick = onClick as () -> Unit,
                        composer = composer,
                        changed = 0x30,
                        default = 0,
                    )
                    composer.startReplaceableGroup(-856919701)
                    // Dividers go only between rows: three transactions have lastIndex 2, so
                    // dividers follow indexes 0 and 1, two in all, and none trails the last row.
                    if (index < transactions.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 76.dp),
                            thickness = 0.dp,
                            color = colorDivider,
                            composer = composer,
                            changed = 0x186,
                            default = 0x2,
                        )
                    }
                    composer.endReplaceableGroup()
                }
        }
        return Unit
        }
        1 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val none = 0.dp
            // Draws the transactions card with zero padding on all sides and a zero divider; its
            // content is variant 0 over the same uiState and viewModel.
            ContentCard(
                modifier = null,
                contentPadding = PaddingValues(none, none, none, none),
                divider = none,
                titleContent = rememberComposableLambda(
                    -693628368,
                    true,
                    TransferListContent2(uiState, viewModel, 0),
                    composer,
                ),
                composer = composer,
                changed = 0xdb0,
                default = 0x1,
            )
        }
        return Unit
        }
        2 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
                // Unlike variant 3, all accounts are passed on with no limit; a null state gives
                // an empty list, and this variant shows no empty-state text.
                val accounts: List<BankAccount> = (uiState?.accounts) ?: emptyList()
                composer.startReplaceableGroup(5004770)
                // The open handler depends on the viewModel alone, so it is rebuilt only when the
                // viewModel instance changes or no handler is stored yet.
                val invalid: Boolean = composer.changedInstance(viewModel)
                var onOpenAccountDetail: Any? = composer.rememberedValue()
                if (invalid || onOpenAccountDetail === Composer.Empty) {
                    onOpenAccountDetail = ViewModelAction(viewModel, 10)
                    composer.updateRememberedValue(onOpenAccountDetail)
                }
                composer.endReplaceableGroup()
                AccountList(
                    accounts = accounts,
                    onOpenAccountDetail = onOpenAccountDetail as () -> Unit,
                    composer = composer,
                    changed = 0x0,
                )
        }
        return Unit
        }
        3 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
                // At most three accounts are shown; five accounts give three rows, and a null
                // state or list gives none.
                val accounts: List<BankAccount> = (uiState?.accounts?.take(3)) ?: emptyList()
                composer.startReplaceableGroup(-1274816881)
                if (accounts.isEmpty()) {
                    NoDataText(
                        text = "No accounts are available yet.",
                        modifier = null,
                        iconRes = R.drawable.account,
                        composer = composer,
                        changed = 0x6,
                    )
                }
                composer.endReplaceableGroup()
                accounts.forEachIndexed { index, account ->
                    composer.startReplaceableGroup(-1633490746)
                    // As with transactions, the handler is keyed on both the viewModel and this
                    // account, so each row's handler carries its own account.
                    val invalid: Boolean = composer.changedInstance(viewModel) or composer.changed(account)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionRunnable(8, viewModel, account)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    AccountCard(
                        account = account,
                        clickable = true,
                        onClick = onClick as () -> Unit,
                        composer = composer,
                        changed = 0x30,
                        default = 0,
                    )
                    composer.startReplaceableGroup(-1274808887)
                    // Same divider rule as the transaction rows: one fewer divider than accounts,
                    // each inset 76dp from the start.
                    if (index < accounts.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 76.dp),
                            thickness = 0.dp,
                            color = colorDivider,
                            composer = composer,
                            changed = 0x186,
                            default = 0x2,
                        )
                    }
                    composer.endReplaceableGroup()
                }
        }
        return Unit
        }
        4 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val none = 0.dp
            // Same card as variant 1, with the account rows of variant 3 as its content.
            ContentCard(
                modifier = null,
                contentPadding = PaddingValues(none, none, none, none),
                divider = none,
                titleContent = rememberComposableLambda(
                    923812082,
                    true,
                    TransferListContent2(uiState, viewModel, 3),
                    composer,
                ),
                composer = composer,
                changed = 0xdb0,
                default = 0x1,
            )
        }
        return Unit
        }
        else -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
                // Remembers a ViewModelAction built with 12, depending only on the viewModel
                // instance, and makes the whole card clickable with it.
                val modifier: Modifier = Modifier
                composer.startReplaceableGroup(5004770)
                val invalid: Boolean = composer.changedInstance(viewModel)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ViewModelAction(viewModel, 12)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The card's content is BootstrapContent with variant 1, over the same uiState.
                ContentCard(
                    modifier = modifier.clickable(onClick = onClick as () -> Unit),
                    contentPadding = null,
                    divider = null,
                    titleContent = rememberComposableLambda(
                        -1161341862,
                        true,
                        BootstrapContent(uiState, 1),
                        composer,
                    ),
                    composer = composer,
                    changed = 0xc00,
                    default = 0x6,
                )
        }
        return Unit
        }
        }
    }
}

/** The card contents the lowered variants hand over, remembered with this composer. */
private fun rememberComposableLambda(key: Int, @Suppress("UNUSED_PARAMETER") tracked: Boolean, block: Any, composer: Composer) =
    a1.j_2.d(key, block, composer)

/** The divider between the card's rows, as the lowered variants call it. */
private fun HorizontalDivider(modifier: Modifier, thickness: Dp, color: Color, composer: Composer, changed: Int, default: Int) =
    composer.content { androidx.compose.material3.HorizontalDivider(modifier, thickness, color) }

/** Every account of [accounts], each opening the accounts' detail with [onOpenAccountDetail]. */
fun AccountList(accounts: List<BankAccount>, onOpenAccountDetail: () -> Unit, composer: Composer, changed: Int) =
    composer.content { for (account in accounts) AccountCard(account, true, onOpenAccountDetail) }

/** The bootstrap's entry card content ([variant] 1: the way to transfers, with the accounts that can send). */
class BootstrapContent(private val state: BootstrapState?, @Suppress("UNUSED_PARAMETER") variant: Int) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Draws a header row, then, below it, a text line counting the accounts that can send.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The send icon and the Transfer label both use colorPrimary, so the header reads in a
            // single color.
            AccountUiUtils.icon(R.drawable.ic_send, null, Modifier.size(24.dp), AppTheme.colorPrimary)
            Spacer(Modifier.width(12.dp))
            Text(localize("Transfer"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
        }
        // Counts the accounts for which isTransferDisabled is false; a null state counts as no
        // accounts, giving 0.
        val accounts = state?.accounts.orEmpty().count { !isTransferDisabled(it) }
        // With three accounts of which one is transfer-disabled, the line shows the localized
        // label, a colon and 2.
        Text("${localize("Accounts that can send")}: $accounts", color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
