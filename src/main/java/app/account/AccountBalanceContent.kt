/*
 * Compose pieces that render a BankAccount's balances: a two-line header, a full details card and
 * a compact active-balance card. The two LazyListScope extensions each add exactly one list item,
 * so they are called inside a lazy list's content block, while AccountHeader is an ordinary
 * composable. Amounts go through formatMoney with the account's own currency, and labels pass
 * through localize before display. The details card picks its optional rows and its restriction
 * notice from the account's amounts and flags.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun AccountHeader(account: BankAccount) {
    Column {
        // The type label and the word account are joined first, and the whole phrase is localized
        // as one string.
        Text(localize("${accountTypeLabel(account.type)} account"))
        // The second line pairs the masked number with the currency code, separated by a middle
        // dot.
        Text(
            "${maskAccountNumber(account.accountNumber)} \u00b7 ${account.currency}",
            color = TextSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

internal fun LazyListScope.accountDetailsItem(account: BankAccount) {
    item {
        // Evaluated once for each composition of the item and reused below to gate the whole
        // notice block.
        val hasNotice = hasAccountNotice(account)
        // Shadow, background and border share one 24dp rounded shape so their edges line up;
        // padding comes last, so it insets the content inside the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(1.dp, RoundedCornerShape(24.dp))
                .background(Color.White, RoundedCornerShape(24.dp))
                .border(1.dp, BorderColor, RoundedCornerShape(24.dp))
                .padding(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AccountTypeIcon(account.type, 48.dp, 23.dp)
                    Spacer(Modifier.width(12.dp))
                    // Weight 1 gives the label column all the width left after the 48dp icon and
                    // the 12dp spacer.
                    Column(Modifier.weight(1f)) {
                        Text(
                            localize("${accountTypeLabel(account.type)} account"),
                            color = TextSecondary,
                        )
                        Text(
                            maskAccountNumber(account.accountNumber),
                            color = TextPrimary,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
                Text(
                    formatMoney(account.currency, account.balance),
                    color = TextPrimary,
                    style = MaterialTheme.typography.displayLarge,
                )
                HorizontalDivider(color = BorderColor)
                AmountRow("Available", formatMoney(account.currency, account.available))
                // The test is strictly positive: an onHold of 0.0, or any negative value, hides
                // the row, so a zero hold is never shown.
                if (account.onHold > 0.0) {
                    AmountRow("On hold", formatMoney(account.currency, account.onHold))
                }
                // The same rule applies to the overdraft: a limit of 0.0 means no row.
                if (account.overdraftLimit > 0.0) {
                    AmountRow("Approved overdraft", formatMoney(account.currency, account.overdraftLimit))
                }
                // The title and its colour both come from the account, and an explanation line
                // follows beneath them.
                if (hasNotice) {
                    Text(
                        localize(accountNoticeTitle(account)),
                        color = accountNoticeColor(account),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The first matching restriction explains the notice; otherwise the account is closed
                    val explanation = when {
                        // Example: an account with both escrowHeld and complianceRestricted true
                        // shows only the escrow sentence, because that branch is checked first.
                        account.escrowHeld ->
                            localize("Funds are held under escrow conditions until release.")
                        account.creditRestricted ->
                            localize("Outgoing transfers are temporarily restricted because of credit servicing status.")
                        account.complianceRestricted ->
                            localize("Outgoing transfers are temporarily restricted for compliance review. Contact Support for assistance.")
                        account.operationsRestricted ->
                            localize("Outgoing operations are temporarily restricted on this account.")
                        else -> localize("This account is closed.")
                    }
                    Text(
                        explanation,
                        color = TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Accepts a null account so the card can render before any account is available.
 */
internal fun LazyListScope.activeBalanceItem(account: BankAccount?) {
    item {
        BankCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconBadge(
                    iconRes = 2131230893,
                    containerColor = AccentColor,
                    tint = TextPrimary,
                )
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        localize("Active account balance"),
                        color = TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // With no account, the amount shows a bare em dash, which is not passed
                    // through localize.
                    Text(
                        account?.let { formatMoney(it.currency, it.balance) } ?: "\u2014",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    // When account is null, the available-to-transfer line is left out entirely
                    // rather than shown with a placeholder.
                    if (account != null) {
                        Text(
                            "${localize("Available to transfer")}: ${formatMoney(account.currency, account.availableToTransfer)}",
                            color = TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
