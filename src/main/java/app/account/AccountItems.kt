/*
 * Draws the Compose content of the account screens as small pieces chosen by an integer kind, each
 * tying buttons, banners, settings rows or text to actions and reads on AccountViewModel. An
 * instance is itself a composable function of one argument, so it can be passed wherever such a
 * lambda is expected. The invoke overloads, render and the public renderItem all end in the
 * private renderItem, which switches on kind. Some kinds wrap another kind's body in a BankCard by
 * building a second instance, so card bodies and plain pieces share one switch. The companion adds
 * a static entry that draws the transfer review card.
 */
package app.account

import S0.content
import S0.restartable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of one lazy list item or bank card body of the account screens, chosen by [kind].
 */
class AccountItems(
    private val viewModel: AccountViewModel,
    private val kind: Int
) : @Composable (Any) -> Unit {

    /**
     * The argument is ignored, and output depends only on kind and viewModel state, so any
     * receiver, including a card's scope, draws the same thing.
     */
    @Composable
    override fun invoke(receiver: Any) {
        renderItem()
    }

    // Body of the bank card that describes and changes the app code.
    @Composable
    private fun appCodeSection() {
        // The icon comes first, then a weighted column, so the text and button take whatever width
        // is left after the 21 dp icon and the 10 dp gap.
        Row {
            AppIcon(2131230873, null, Modifier.size(21.dp))
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(localize("6-digit app code"))
                Text(
                    localize("The code protects quick access on this device. The server session is automatically revoked after 48 hours without activity."),
                    color = MutedText,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(12.dp))
                // remember keyed on viewModel keeps the same click lambda across recompositions
                // and builds a new one only when a different viewModel is passed. Every handler in
                // this class follows the same pattern.
                SecondaryButton("Change app code", remember(viewModel) { { viewModel.changeAppCode() } }, Modifier.fillMaxWidth(), 2131230873)
            }
        }
    }

    @Composable
    private fun noticeAndError() {
        // Both messages are read from viewModel on each composition and drawn notice first, then
        // error. What a banner shows when there is no message is decided by NoticeBanner and
        // ErrorBanner.
        NoticeBanner(viewModel.infoMessage(), remember(viewModel) { { viewModel.clearNotice() } })
        ErrorBanner(viewModel.errorMessage(), remember(viewModel) { { viewModel.clearError() } })
    }

    @Composable
    private fun errorOnly() {
        // Kinds 3, 5, 9, 10, 14, 22 and 28 all land here and therefore draw the same thing.
        ErrorBanner(viewModel.errorMessage(), remember(viewModel) { { viewModel.clearError() } })
    }

    /** The item drawn on its own, in a list's item (AccountOpeningList). */
    @Composable
    fun render() = renderItem()

    /** The same in the lowered form the list builders call (ChatLazyColumnBuilder). */
    fun renderItem(scope: Any, composer: androidx.compose.runtime.Composer, changed: Int) = composer.content { renderItem() }

    /** The same as the block of a composable lambda (TransferListContent's items, through a1.d_2). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = renderItem(Unit, composer as androidx.compose.runtime.Composer, 0)

    @Composable
    private fun renderItem() {
        // Each kind maps to exactly one branch. Kinds 7, 13 and 24 wrap the bodies of kinds 6, 12
        // and 23 in a BankCard. Any value outside 0 to 28, such as 29 or -1, falls through to the
        // Send request button.
        when (kind) {
            // Arrangement.End pushes the single text button to the right edge of the full-width
            // row.
            0 -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = remember(viewModel) { { viewModel.clearNotice() } }) {
                    Text("Clear notice")
                }
            }
            1 -> PrimaryButton("Submit request", remember(viewModel) { { viewModel.submitRequest() } }, Modifier.fillMaxWidth(), icon = 2131230884)
            2 -> PrimaryButton("Continue", remember(viewModel) { { viewModel.proceed() } }, Modifier.fillMaxWidth())
            3 -> errorOnly()
            4 -> SecondaryButton("Edit details", remember(viewModel) { { viewModel.editDetails() } }, Modifier.fillMaxWidth(), 2131230832)
            5 -> errorOnly()
            // Kind 6 emits a header row, a primary button and a row of two buttons into whatever
            // layout the caller provides. Kind 7 uses it as a card body.
            6 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.size(46.dp).background(IconBadge, RoundedCornerShape(16.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        AppIcon(2131230884, null, Modifier.size(23.dp))
                    }
                    Spacer(Modifier.width(14.dp))
                    Column(Modifier.weight(1f)) {
                        Text(localize("Send money"), style = MaterialTheme.typography.titleLarge)
                        Text(
                            localize("Internal, SEPA, SWIFT and US Wire transfers use one secure review flow."),
                            color = MutedText,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                PrimaryButton("New transfer", remember(viewModel) { { viewModel.newTransfer() } }, Modifier.fillMaxWidth(), icon = 2131230884)
                // weight(1f) on both buttons splits the width left after the 10 dp gap evenly
                // between them.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    SecondaryButton("History", remember(viewModel) { { viewModel.openHistory() } }, Modifier.weight(1f), 2131230867)
                    SecondaryButton("Beneficiaries", remember(viewModel) { { viewModel.openBeneficiaries() } }, Modifier.weight(1f), 2131230830)
                }
            }
            // A fresh instance with kind 6 is invoked inside the card's content, and the card
            // scope is passed as the ignored receiver. Changing kind 6 therefore also changes this
            // card.
            7 -> BankCard { AccountItems(viewModel, 6)(this) }
            8 -> SectionHeader("Recent transfers", "Refresh", remember(viewModel) { { viewModel.refreshAccounts() } })
            9 -> errorOnly()
            10 -> errorOnly()
            // The text depends on viewModel.isBusy: true gives the "No messages yet" line, and
            // false gives the "no operator conversation" line.
            11 -> EmptyState(
                if (viewModel.isBusy) "No messages yet. Start the conversation below." else "There is no operator conversation for this request yet.",
                null,
                2131230876
            )
            12 -> {
                Text(localize("Language"), style = MaterialTheme.typography.titleLarge)
                // The selector gets the current language and a remembered callback that forwards
                // the chosen string to setLanguage.
                LanguageSelector(viewModel.language(), remember(viewModel) { { language: String -> viewModel.setLanguage(language) } })
            }
            13 -> BankCard { AccountItems(viewModel, 12)(this) }
            14 -> errorOnly()
            15 -> SettingsRow(2131230869, "Personal information", "Identity, contact details and profile photo", remember(viewModel) { { viewModel.openPersonalInfo() } })
            16 -> SettingsRow(2131230887, "Security", "Password and secure access", remember(viewModel) { { viewModel.openSecurity() } })
            17 -> SettingsRow(2131230835, "Notifications", "Device and money movement alerts", remember(viewModel) { { viewModel.openNotifications() } })
            18 -> SettingsRow(2131230870, "Language & preferences", "Interface settings", remember(viewModel) { { viewModel.openPreferences() } })
            19 -> SettingsRow(2131230866, "Support", "Open a request or chat", remember(viewModel) { { viewModel.openSupport() } })
            20 -> {
                // Adds an 8 dp gap above the sign-out button, separating it from whatever the
                // caller placed before this item.
                Spacer(Modifier.height(8.dp))
                SecondaryButton("Sign out", remember(viewModel) { { viewModel.signOut() } }, Modifier.fillMaxWidth(), 2131230874)
            }
            21 -> NoticeBanner(viewModel.infoMessage(), remember(viewModel) { { viewModel.clearNotice() } })
            22 -> errorOnly()
            23 -> appCodeSection()
            24 -> BankCard { AccountItems(viewModel, 23)(this) }
            25 -> BiometricCard(viewModel)
            26 -> SettingsRow(2131230857, "Devices & sessions", "Review and revoke signed-in devices", remember(viewModel) { { viewModel.openDevices() } })
            27 -> noticeAndError()
            28 -> errorOnly()
            else -> PrimaryButton("Send request", remember(viewModel) { { viewModel.sendRequest() } }, Modifier.fillMaxWidth(), icon = 2131230884)
        }
    }

    /**
     * Holds the static entry used to draw a transfer's review card outside any AccountItems
     * instance.
     */
    companion object {
        /** A transfer's review card: the form, its two accounts, the amount, fee, total and what the source keeps; restarted by ProgressContentLambda. */
        @JvmStatic
        fun ComparisonItem(
            state: FormState, actor: BankAccount?, result: BankAccount?, from: Double, to: Double, max: Double, copyId: Double,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = composer.restartable(-1196716553, ProgressContentLambda(state, actor, result, from, to, max, copyId, changed)) {
            // TransferSummaryCard receives the seven values in the order they came in. The changed
            // flags go only to ProgressContentLambda, not to the card.
            TransferSummaryCard(state, actor, result, from, to, max, copyId)
        }
    }
}
