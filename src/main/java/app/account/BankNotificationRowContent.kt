/*
 * Draws one bank notification as a row: a tinted leading icon, then a weighted column with the
 * localized title, an unread dot, the optional body and the creation date, then a trailing link
 * icon when the notification carries a URL. It is a composable function object. The card that
 * builds it passes the icon, its tint and the BankNotification once, and Compose then calls invoke
 * with the card's ColumnScope.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Row content of a bank notification card: icon, title/body/date column and an optional link icon. */
class BankNotificationRowContent(
    private val iconRes: Int,
    private val iconColor: Color,
    private val bankCard: BankNotification,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        Row(verticalAlignment = Alignment.Top) {
            // iconColor is used only for this leading icon. The trailing link icon takes
            // ColorTokens.colorMuted instead.
            AccountUiUtils.AmountText(iconRes, null, iconColor)
            Spacer(Modifier.width(13.dp))
            // weight(1f) lets the text column take all remaining width, so the link icon stays at
            // the row end.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // CenterVertically lines the dot up with the middle of the title text, unlike the
                // outer Row, which aligns to the top.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank title falls back to "Bank update" before the lookup, so the header
                    // is never empty.
                    val titleRaw = if (bankCard.title.isBlank()) "Bank update" else bankCard.title
                    val title = MessageLocalizer.localize(titleRaw)
                    // The weighted title pushes the unread dot to the far right of the title row.
                    Text(
                        title,
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The 8dp dot appears only for unread notifications.
                    if (!bankCard.isRead) {
                        // The dot takes colorPrimary from ColorTokens, not AppTheme, and
                        // CircleShape rounds the 8dp square into a circle.
                        Box(
                            Modifier
                                .size(8.dp)
                                .background(
                                    ColorTokens.colorPrimary,
                                    CircleShape,
                                ),
                        )
                    }
                }
                // A blank body skips both the text and its 4dp spacer, so no empty gap is left
                // above the date.
                if (!bankCard.body.isBlank()) {
                    Spacer(Modifier.height(4.dp))
                    // The body goes through MessageLocalizer like the title does, but the date
                    // below doesn't; it is only formatted.
                    Text(
                        MessageLocalizer.localize(bankCard.body),
                        color = ColorTokens.colorMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // This 8dp spacer stays even when the body is skipped, so the date always sits 8dp
                // below the block above it.
                Spacer(Modifier.height(8.dp))
                // The date is always shown, even when the body is skipped.
                Text(AccountUiUtils.formatDate(bankCard.createdAt), color = ColorTokens.colorMuted, style = MaterialTheme.typography.bodySmall)
            }
            // isNullOrBlank covers a null url as well as an empty one. The icon and its 6dp spacer
            // appear only for a real link.
            if (!bankCard.url.isNullOrBlank()) {
                Spacer(Modifier.width(6.dp))
                val color = ColorTokens.colorMuted
                // The icon only shows that a link exists. Nothing in this row responds to a tap or
                // reads the url itself.
                AccountUiUtils.linkIcon(
                    R.drawable.ic_account_tab_bank,
                    null,
                    Modifier.size(18.dp),
                    color,
                )
            }
        }
    }
}
