/*
 * Gives the transfer and loan sections one object through which they reach the shared icon, card,
 * header and validation message. Each member passes its arguments unchanged to the top-level
 * composable that plays the same role.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import S0.content

/** The shared pieces of the transfer and loan sections, as their lowered code calls them. */
object BankUi {
    fun BankIcon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    fun SectionCard(modifier: Modifier?, contentPadding: PaddingValues?, spacing: Dp?, content: Any, composer: Composer, changed: Int, default: Int) =
        ContentCard(modifier, contentPadding, spacing, content, composer, changed, default)

    /**
     * The title and the action label come last here, after the composer.
     */
    fun SectionHeader(changed: Int, default: Int, onAction: (() -> Any?)?, composer: Composer, title: String, actionLabel: String?) =
        app.account.SectionHeader(changed, default, onAction, composer, title, actionLabel)

    /**
     * A null modifier falls back to the empty Modifier before MessageText draws the message.
     */
    fun ValidationMessage(message: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.content { MessageText(message, modifier ?: Modifier) }
}
