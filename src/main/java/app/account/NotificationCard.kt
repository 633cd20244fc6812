/*
 * Renders a notification card in Compose. Variant 0 draws the card's inner row: a small leading
 * icon, a spacer, and a column with the localized title above the muted body. Any other variant
 * draws a ContentCard whose title content is a variant 0 NotificationCard for the same
 * notification. Both variants take the composer as their second argument and an Int of change
 * flags as their third. The private helpers at the end pass each call on to the matching Compose
 * element inside composer.content.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import S0.content
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class NotificationCard(
  private val notification: BankNotification,
  private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (variant) {
      0 -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        // The body is skipped only when the flags masked with 0x11 equal 16 (16 bit set, 1 bit
        // clear) and the composer is skipping; any other flags redraw the row.
        if ((dirty and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.content { Row(verticalAlignment = Alignment.CenterVertically) {
            LeadingIcon(
              iconRes = 2131230835,
              contentDescription = null,
              modifier = Modifier.size(20.dp),
              tint = 0L,
              composer = composer,
              changed = 0x1b0,
              default = 0x8,
            )
            Spacer(modifier = Modifier.width(10.dp), composer = composer)
            Column {
              Text(
                text = localize(notification.title, composer),
                composer = composer,
                changed = 0,
                changed1 = 0,
                default = 0x1fffe,
              )
              // The body sits under the title in colorMuted with bodyMedium, while the title keeps
              // the default style.
              Text(
                text = localize(notification.body, composer),
                color = colorMuted,
                style = MaterialTheme.typography.bodyMedium,
                composer = composer,
                changed = 0x180,
                changed1 = 0,
                default = 0xfffa,
              )
            }
          } }
        }
        return Unit
      }
      else -> {
        val composer: Composer = p2 as Composer
        val dirty: Int = (p3 as Number).toInt()
        if ((dirty and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Nests the row: the card's title content is a new variant 0 for the same notification,
          // remembered under a fixed key.
          ContentCard(
            modifier = null,
            contentPadding = null,
            divider = null,
            titleContent = rememberComposableLambda(-198438226, true, NotificationCard(notification, 0), composer),
            composer = composer,
            changed = 0xc00,
            default = 0x7,
          )
        }
        return Unit
      }
    }
  }
}

// The card's calls in their lowered form, each handing on to the piece it names.

private fun LeadingIcon(iconRes: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
  AppIcon(iconRes, contentDescription, modifier, tint, composer, changed, default)

private fun Spacer(modifier: Modifier, composer: Composer) = composer.content { androidx.compose.foundation.layout.Spacer(modifier) }

/**
 * With no style given, the text takes the current LocalTextStyle, and the color defaults to
 * Unspecified.
 */
private fun Text(
  text: String, color: Color = Color.Unspecified, style: TextStyle? = null, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.content { androidx.compose.material3.Text(text, color = color, style = style ?: androidx.compose.material3.LocalTextStyle.current) }

private fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
  composableLambda(composer, key, tracked, block)
