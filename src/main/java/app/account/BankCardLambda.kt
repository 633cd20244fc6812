/*
 * Two composable card bodies render a BankCardData inside a caller's column: one for accounts, one
 * for support requests. Each lays out a header row, an optional note, and a footer row. Empty or
 * blank fields are handled per field: the note is skipped, a blank name falls back to the title, a
 * blank title falls back to "Support request", and a blank update time shows a dash. Inside each
 * header Row, a weight(1f) text column takes the width left over by the fixed-size icon, spacer
 * and trailing chip or badge.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

// Card body for an account: header with status, optional note, last update and a trailing arrow.
@Composable
internal fun ColumnScope.AccountCardContent(card: BankCardData) {
    Row(verticalAlignment = Alignment.Top) {
        AppIcon(2131230876, null, Modifier.size(21.dp), AppTheme.colorMuted)
        Spacer(Modifier.width(12.dp))
        // The weight gives this column all width not used by the 21 dp icon, the spacer and the
        // chip, so the status chip sits at the row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            // ifBlank also catches whitespace-only names, so a name of "  " shows the title
            // instead.
            Text(card.name.ifBlank { card.title }, style = MaterialTheme.typography.titleLarge)
            Text(card.subtitle, color = AppTheme.colorMuted, style = MaterialTheme.typography.bodySmall)
        }
        StatusChip(card.status)
    }
    if (card.note.isNotBlank()) {
        // The note is cut to 220 characters with no ellipsis, so a 300-character note shows only
        // its first 220.
        Text(card.note.take(220), color = AppTheme.colorMuted, style = MaterialTheme.typography.bodyMedium)
    }
    // Only the first 19 characters are kept and 'T' becomes a space. For an ISO-8601 timestamp
    // this keeps the date and time to the second and drops any fraction or zone. Shorter strings
    // pass through unchanged.
    val updatedAt = card.updatedAt.take(19).replace('T', ' ')
    InfoRow("Last update", updatedAt.ifBlank { "—" })
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        AppIcon(2131230850, null, Modifier.size(18.dp), AppTheme.colorMuted)
    }
}

// Card body for a support request: title with unread badge, optional note, status and a trailing arrow.
@Composable
internal fun ColumnScope.SupportRequestCardContent(card: BankCardData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RoundIcon(2131230876)
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Unlike the account card, the title, or its default, goes through localize before
            // display.
            Text(localize(card.title.ifBlank { "Support request" }), style = MaterialTheme.typography.titleMedium)
            Text(card.subtitle, color = AppTheme.colorMuted, style = MaterialTheme.typography.bodySmall)
        }
        // A badge of zero or below draws nothing.
        if (card.badge > 0) {
            Box(
                modifier = Modifier.size(20.dp).background(AppTheme.colorPrimary, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Counts above 9 collapse to "9+", keeping at most two characters in the 20 dp
                // box: 12 shows "9+", 7 shows "7".
                Text(
                    if (card.badge > 9) "9+" else card.badge.toString(),
                    color = AppTheme.colorOnPrimary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
    if (card.note.isNotBlank()) {
        // The note is first cut to 140 characters and then limited to two lines, so wrapping can
        // hide part of even a shorter note.
        Text(
            card.note.take(140),
            color = AppTheme.colorMuted,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        StatusChip(card.status)
        // The weighted spacer pushes the icon to the far right, whatever width the chip takes.
        Spacer(Modifier.weight(1f))
        AppIcon(2131230850, null, Modifier.size(18.dp), AppTheme.colorPrimary)
    }
}

/** What an account or support request card shows; [badge] counts the unread replies. */
data class BankCardData(
    val title: String,
    val name: String = "",
    val subtitle: String = "",
    val status: String = "",
    val note: String = "",
    val updatedAt: String = "",
    val badge: Int = 0,
)

/** The round badge that leads a card. */
@Composable
private fun RoundIcon(iconRes: Int) = IconBadge(iconRes)
