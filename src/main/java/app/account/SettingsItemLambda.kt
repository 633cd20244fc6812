/*
 * Draws one of ten small fixed pieces of account, chat and settings UI, chosen by the integer id
 * given at construction. The companion holds one shared instance for each id, and callers pass
 * those instances as slot content. The three-argument invoke casts the composer and runs the
 * composable invoke inside it. That invoke switches on id to draw cards, empty-state messages,
 * headers, spacers or localized text.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import S0.content
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Several small composable slot bodies share this class; the id picks the one that is drawn.
class SettingsItemLambda(private val id: Int) : (Any?, Any?, Any?) -> Unit {
    /** As a composable lambda's block (ChatItems' slots), with the composer the lowered code hands in. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).content { invoke(scope!!) }

    /**
     * The scope is not read by any branch. It must still be non-null, because the three-argument
     * invoke passes it with a non-null assertion.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Ids 0 to 8 each have their own branch. Any other id, including 9, falls through to else
        // and draws the app-settings label.
        when (id) {
            0 -> {
                // Zero padding means the card adds no inset around the cached divider content.
                AccountUiUtils.ContentCard(
                    contentPadding = PaddingValues(0.dp),
                    content = SettingsLambdaCache.topDividerContent
                )
            }
            1 -> {
                AccountUiUtils.EmptyStateMessage("No messages yet. Start the conversation below.", null, 2131230876)
            }
            2 -> {
                AccountUiUtils.ContentCard(
                    contentPadding = PaddingValues(0.dp),
                    content = SettingsLambdaCache.bottomDividerContent
                )
            }
            3 -> {
                AccountUiUtils.SectionHeader("Notification devices")
            }
            4 -> {
                // The muted colour is read once so the icon and the label share the same tint.
                val tint = AppColors.muted
                AccountUiUtils.DrawableIcon(
                    2131230867,
                    null,
                    Modifier.size(17.dp),
                    tint
                )
                // Leaves a 7dp gap between the 17dp icon and the label that follows it.
                Spacer(
                    Modifier.width(7.dp)
                )
                Text(
                    MessageLocalizer.localize("Open archive"),
                    color = tint
                )
            }
            5 -> {
                Spacer(
                    Modifier.height(8.dp)
                )
            }
            6 -> {
                AccountUiUtils.EmptyStateMessage("No active mobile sessions.", null, 2131230856)
            }
            7 -> {
                // The title and the muted explanation are two separate Text calls. How they are
                // laid out depends on the scope they are drawn in.
                Text(
                    MessageLocalizer.localize("Legal information"),
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    MessageLocalizer.localize("These pages are opened from the current bank server resolved through remote configuration."),
                    color = AppColors.muted,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            8 -> {
                Text(
                    MessageLocalizer.localize("Continue with limited access")
                )
            }
            else -> {
                Text(
                    MessageLocalizer.localize("Open app settings")
                )
            }
        }
    }

    companion object {
        /**
         * Each constant is one shared instance. Its id alone decides which branch of invoke it
         * draws.
         */
        val `TopDividerItem` = SettingsItemLambda(0)
        val `EmptyMessagesItem` = SettingsItemLambda(1)
        val `BottomDividerItem` = SettingsItemLambda(2)
        val `NotificationDevicesHeader` = SettingsItemLambda(3)
        val `OpenArchiveButton` = SettingsItemLambda(4)
        val `SpacerItem` = SettingsItemLambda(5)
        val `NoActiveSessionsItem` = SettingsItemLambda(6)
        val `LegalInformationItem` = SettingsItemLambda(7)
        @JvmField val `ContinueLimitedAccessButton` = SettingsItemLambda(8)
        @JvmField val `OpenAppSettingsButton` = SettingsItemLambda(9)
    }
}
