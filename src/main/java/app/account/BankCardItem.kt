/*
 * Draws a single transaction as a centred card with an icon badge, its title, a signed amount, its
 * description and, when the payload has one, its creation time. The outgoing flag chooses the
 * icon, both badge colours, the amount colour and the sign together. The title goes through
 * localize and the amount through formatAmount with the given currency. The time is read from the
 * JSON payload, not from a field.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Currency and description are declared nullable, but both must be non-null when the card is
 * drawn, because the content asserts them.
 */
private class BankCardItem(
    private val kind: Int,
    private val outgoing: Boolean,
    private val title: String,
    private val amount: Double,
    private val currency: String?,
    private val description: String?,
    private val payload: JSONObject
) {
    @Composable
    fun LazyItemScope.BankCardItemContent() {
        BankCard {
            // Only outgoing amounts get a "+" prefix. Other amounts are shown exactly as
            // formatAmount returns them.
            val sign = if (outgoing) "+" else ""
            Column(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An outgoing transaction shows the outgoing icon on the muted background, tinted
                // with the success colour. Otherwise the card shows the incoming icon on the
                // border colour, tinted with the primary colour. The badge is 58 dp with a 26 dp
                // icon.
                cardIcon(
                    icon = if (outgoing) {
                        R.drawable.ic_outgoing
                    } else {
                        R.drawable.ic_incoming
                    },
                    backgroundColor = if (outgoing) {
                        AppTheme.colorMuted
                    } else {
                        AppTheme.colorBorder
                    },
                    tint = if (outgoing) {
                        AppTheme.colorSuccess
                    } else {
                        AppTheme.colorPrimary
                    },
                    size = 58,
                    iconSize = 26
                )
                Spacer(Modifier.height(12.dp))
                AppText(
                    text = localize(title),
                    color = AppTheme.colorPrimaryVariant,
                    style = AppTextStyles.title
                )
                // This throws a NullPointerException when currency is null. The amount stays on
                // one line and is cut with an ellipsis when too long.
                AppText(
                    text = sign + formatAmount(currency!!, amount),
                    color = if (outgoing) {
                        AppTheme.colorSuccess
                    } else {
                        AppTheme.colorPrimary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.amount
                )
                Spacer(Modifier.height(10.dp))
                // This also throws when description is null, so the card cannot be drawn without
                // one.
                descriptionText(description!!)
                // A missing or blank created_at skips both the spacer and the time line.
                if (!payload.optString("created_at").isBlank()) {
                    Spacer(Modifier.height(8.dp))
                    // Keep date and time of the ISO timestamp, without the "T" separator
                    val formatted = payload.optString("created_at").take(19).replace('T', ' ')
                    AppText(
                        text = if (formatted.isBlank()) "—" else formatted,
                        color = AppTheme.colorPrimaryVariant,
                        style = AppTextStyles.caption
                    )
                }
            }
        }
    }
}

/** The card's round icon: [icon] tinted [tint] on [backgroundColor], its sizes in dp. */
@Composable
private fun cardIcon(icon: Int, backgroundColor: Color, tint: Color, size: Int, iconSize: Int) =
    IconBadge(icon, Modifier, tint, backgroundColor, size.dp, iconSize.dp)

/** A text of one line at most, cut as [overflow] says. */
@Composable
private fun AppText(text: String, color: Color, overflow: TextOverflow, maxLines: Int, style: TextStyle) =
    Text(text, color = color, overflow = overflow, maxLines = maxLines, style = style)

/** The transaction's description under its amount. */
@Composable
private fun descriptionText(text: String) =
    Text(text, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
