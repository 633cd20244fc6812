/*
 * Holds prebuilt composable content blocks that screens pass into slots: button labels,
 * empty-state messages for lazy lists, section headers and small cards. Some fields are ordinary
 * receiver-scoped composable lambdas. Others are Slot instances, which expose the same kind of
 * block through the plain Function3 shape of scope, Composer and change flags. Button and info
 * texts go through MessageLocalizer.localize before display, while the EmptyMessage, EmptyCard and
 * SectionHeader strings are passed as written. Each field is built once when the object
 * initializes and is then reused by every caller; @JvmField exposes it as a plain field rather
 * than through a getter.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import S0.content
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A slot that a token's own ComposableLambdaImpl wraps: that one calls its block as a three-argument
 * function, and a composable lambda counts as a two-argument one to that cast.
 */
internal class Slot<S>(private val block: @Composable S.() -> Unit) : Function3<S, Composer, Int, Unit> {
    /**
     * The change-flag argument is ignored, and the block runs with the given scope as its
     * receiver, inside the lambda handed to composer.content.
     */
    override fun invoke(scope: S, composer: Composer, changed: Int) = composer.content { block(scope) }
}

// Shared composable content for button labels, list items and card bodies.
object ComposableSlots {
    /**
     * A RowScope receiver matches the content slot of Material buttons, so these label blocks can
     * be passed straight in.
     */
    @JvmField val laterButtonContent: @Composable RowScope.() -> Unit = {
        Text(MessageLocalizer.localize("Later"))
    }
    /**
     * A LazyItemScope receiver lets these be used as item content inside a LazyColumn or LazyRow.
     */
    @JvmField val noArchivedCreditMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No archived credit applications yet.")
    }
    @JvmField val noArchivedConversionMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No archived conversion requests yet.")
    }
    @JvmField val noArchivedSupportMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No archived support requests yet.")
    }
    @JvmField val useEmailPasswordButton: @Composable RowScope.() -> Unit = {
        Text(MessageLocalizer.localize("Use email and password"))
    }
    @JvmField val alreadyHaveAccountButton: @Composable RowScope.() -> Unit = {
        Text(MessageLocalizer.localize("Already have an account? Sign in"))
    }
    /**
     * Zero content padding leaves all spacing to the body from ListTokens. The emptySpacer
     * cards keep BankCard's default padding instead.
     */
    @JvmField val paddingSpacerL: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // The state body comes from ListTokens.NoNotificationsState and is adapted to card content
        // by columnContent.
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ListTokens.NoNotificationsState))
    }
    @JvmField val noNotificationsCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        // The second argument is passed as null, and the icon comes from a drawable resource id.
        EmptyCard("No notifications yet.", null, drawableId = R.drawable.bell)
    }
    @JvmField val paddingSpacerG: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // Same card shape as paddingSpacerL, with ListTokens.NoFilterMatchState as the body.
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ListTokens.NoFilterMatchState))
    }
    @JvmField val paddingSpacerE: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ListTokens.NoResultsState))
    }
    /**
     * This is a plain lambda rather than a Slot, so callers that need the Function3 shape cannot
     * use it as is.
     */
    @JvmField val loadingTransactionCard: @Composable ColumnScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 22dp spinner with a 2dp stroke; the accent value is converted to ULong so Color
            // reads it as packed color bits, while mutedText below is passed in directly.
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = Color(CardColors.accent.toULong()),
                strokeWidth = 2.dp,
            )
            // A 12dp gap separates the spinner from the label.
            Spacer(Modifier.width(12.dp))
            Text(
                text = MessageLocalizer.localize("Loading transaction\u2026"),
                color = CardColors.mutedText,
            )
        }
    }
    @JvmField val signOutButton: @Composable RowScope.() -> Unit = {
        Text(MessageLocalizer.localize("Sign out"))
    }
    @JvmField val paddingSpacerN: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // Same zero-padding card, with ListTokens.NoCategoryState as the body.
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ListTokens.NoCategoryState))
    }
    /**
     * Unlike the Slot-built cards around it, this is a plain lambda that omits contentPadding.
     */
    @JvmField val emptySpacerI: @Composable LazyItemScope.() -> Unit = {
        BankCard(content = columnContent(ListTokens.HistoryLoadingState))
    }
    @JvmField val noTransactionsCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        EmptyCard("No transactions yet.", null, drawableId = R.drawable.receipt_long)
    }
    @JvmField val noFilteredTransactionsCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        EmptyCard("No transactions match these filters.", null, drawableId = R.drawable.search)
    }
    /**
     * This header is built with Slot, while paymentRouteHeader below is a plain lambda, so the two
     * cannot be swapped where a Function3 is expected.
     */
    @JvmField val transactionsHeader: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        SectionHeader("Transactions")
    }
    @JvmField val paymentRouteHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Payment route")
    }
    @JvmField val noNotificationsCategoryCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        EmptyCard("No notifications in this category.", null, drawableId = R.drawable.tune)
    }
    @JvmField val paddingSpacerH: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // The body comes from ButtonTokens rather than ListTokens, but it is wrapped the same way
        // through columnContent.
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ButtonTokens.NoBeneficiaryState))
    }
    /**
     * The label takes CardColors.danger, converted through ULong like the accent colors, to mark a
     * destructive action.
     */
    @JvmField val removeButton: @Composable RowScope.() -> Unit = {
        Text(MessageLocalizer.localize("Remove"), color = Color(CardColors.danger.toULong()))
    }
    @JvmField val noBeneficiaryFiltersCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        EmptyCard("No beneficiaries match these filters.", null, drawableId = R.drawable.search)
    }
    @JvmField val alwaysConfirmInfoCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        // Top alignment keeps the icon level with the first line when the long notice wraps to
        // several lines.
        Row(verticalAlignment = Alignment.Top) {
            AppIcon(R.drawable.verified_user, null, modifier = Modifier.size(20.dp), tint = Color(CardColors.accent.toULong()))
            Spacer(Modifier.width(10.dp))
            Text(
                text = MessageLocalizer.localize("Always confirm payment details with the beneficiary before sending money. Editing this entry does not change previous transfers."),
                color = CardColors.mutedText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    /**
     * A 17dp icon tinted onAccent, a 7dp gap and then the label, laid out directly in the button's
     * RowScope.
     */
    @JvmField val sendButton: @Composable RowScope.() -> Unit = {
        AppIcon(R.drawable.send, null, modifier = Modifier.size(17.dp), tint = CardColors.onAccent)
        Spacer(Modifier.width(7.dp))
        Text(MessageLocalizer.localize("Send"))
    }
    /**
     * This is the Slot form of a simple label, for callers that take a Function3 over RowScope.
     */
    @JvmField val cancelButton: Function3<RowScope, Composer, Int, Unit> = Slot {
        Text(MessageLocalizer.localize("Cancel"))
    }
    @JvmField val emptySpacerO: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // BankCard gets ButtonTokens.ConfirmationNotice with its default padding.
        BankCard(content = columnContent(ButtonTokens.ConfirmationNotice))
    }
    @JvmField val noSavedBeneficiariesCard: Function3<ColumnScope, Composer, Int, Unit> = Slot {
        EmptyCard("No saved beneficiaries yet.", null, drawableId = R.drawable.account_circle)
    }
    @JvmField val paddingSpacerJ: Function3<LazyItemScope, Composer, Int, Unit> = Slot {
        // Zero padding, like the other paddingSpacer cards, with
        // ButtonTokens.NoBeneficiaryFilterState as the body.
        BankCard(contentPadding = PaddingValues(0.dp), content = columnContent(ButtonTokens.NoBeneficiaryFilterState))
    }
    @JvmField val notNowButton: Function3<RowScope, Composer, Int, Unit> = Slot {
        // Uses the same Slot label pattern as cancelButton and confirmButton.
        Text(MessageLocalizer.localize("Not now"))
    }
    @JvmField val confirmButton: Function3<RowScope, Composer, Int, Unit> = Slot {
        Text(MessageLocalizer.localize("Confirm"))
    }
}
