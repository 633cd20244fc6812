/*
 * Draws the blocks of the account screens (headers, banners, cards and buttons) from one
 * AccountViewModel, and an integer kind picks which block one instance draws. invoke is the entry
 * point. The caller passes the receiver scope untyped, and invoke casts it to the scope that the
 * chosen block expects, so the caller must pair each kind with the matching scope. Kinds other
 * than 0, 1, 5 and 14 go through lazyItem, which maps them to a LazyItemScope block. The blocks
 * read view-model state for display and send taps to view-model methods, and ButtonLabels supplies
 * the content of the two text buttons.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content blocks of the account screens, all bound to the same view model. As a composable lambda
 * (the lists hand it to an item), [kind] selects the block it draws: the blocks in their order
 * here, except 18 and 22, the error banner at the top of the beneficiary form and of the open
 * conversion requests, and 23, those requests' header.
 */
class AccountContentItems(
    private val viewModel: AccountViewModel,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The scope argument is cast without a check. A kind handed the wrong scope type fails with
     * ClassCastException when it is drawn, not when it is built.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.content {
        when (kind) {
            // Kinds 0, 1, 5 and 14 have receivers other than LazyItemScope, so invoke dispatches
            // them here before the lazy-item lookup.
            0 -> updateButtonLabel(scope as RowScope)
            1 -> closedAccountCard(scope as ColumnScope)
            5 -> bankingLanguageCard(scope as ColumnScope)
            14 -> quickActions(scope as BoxWithConstraintsScope)
            else -> lazyItem()(scope as LazyItemScope)
        }
    }

    /**
     * Returns the block as a value, and invoke then calls it with the cast scope. The final else
     * catches 27 and any other unlisted number, including negatives, so every unknown kind draws
     * the review-step Continue button. Kinds 0, 1, 5 and 14 are handled in invoke and never reach
     * this lookup.
     */
    private fun lazyItem() = when (kind) {
        2 -> conversionArchiveHeader
        3 -> creditApplicationArchiveHeader
        4 -> supportRequestArchiveHeader
        6 -> recentActivityHeader
        7 -> latestUpdateHeader
        // Three kinds share one block that draws only the error banner.
        8, 18, 22 -> dashboardErrorItem
        9 -> accountSummaryItem
        10 -> accountsHeader
        11 -> recentTransactionsHeader
        12 -> historyMessagesItem
        13 -> loadMoreItem
        15 -> dashboardMessagesItem
        16 -> savedBeneficiariesItem
        17 -> accountOpeningErrorItem
        19 -> startNewRequestItem
        // Kinds 20 and 23 share one header, so the open requests list and the other conversion
        // list look the same at the top.
        20, 23 -> conversionRequestsHeader
        21 -> conversionRequestActions
        24 -> conversionRequestIntro
        25 -> backItem
        26 -> continueFromDetailsItem
        else -> continueFromReviewItem
    }

    /**
     * The label reads "Downloading update…" only while updateStatus equals DOWNLOADING. Every
     * other state shows "Update now".
     */
    val updateButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            localize(
                if (viewModel.updateStatus == UpdateState.DOWNLOADING) "Downloading update\u2026" else "Update now"
            )
        )
    }

    /**
     * Shows the icon, title and explanation in every case. The reason, closing time and support
     * rows follow in that order, each only when its value is present and not blank, and the
     * sign-out button always closes the card.
     */
    val closedAccountCard: @Composable ColumnScope.() -> Unit = {
        TintedIcon(2131230873, null, Modifier.size(36.dp), AppTheme.colorError)
        Text(localize("Account closed"), style = MaterialTheme.typography.headlineMedium)
        Text(
            localize("Online banking access for this customer account is closed. Your data remains protected, but banking operations are unavailable."),
            color = AppTheme.colorPrimaryVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (!viewModel.user.closedReason.isNullOrBlank()) {
            // The guard above has already ruled out null and blank. The elvis fallback is there
            // only to satisfy the nullable type.
            InfoRow("Reason", viewModel.user.closedReason ?: "")
        }
        if (!viewModel.user.closedAt.isNullOrBlank()) {
            // Keeps at most the first 19 characters, which drops anything past them, and turns
            // every 'T' in that text into a space. A string shorter than 19 characters is kept
            // whole.
            InfoRow("Closed", (viewModel.user.closedAt ?: "").take(19).replace('T', ' '))
        }
        if (viewModel.brand.email.isNotBlank()) {
            // The support rows come from the brand, not the user, and each one is left out when
            // its field is blank.
            InfoRow("Support email", viewModel.brand.email)
        }
        if (viewModel.brand.phone.isNotBlank()) {
            InfoRow("Support phone", viewModel.brand.phone)
        }
        SecondaryButton("Sign out", { viewModel.signOut() }, Modifier.fillMaxWidth(), 2131230874)
    }

    /**
     * The three archive headers put the error banner above the section title. Apart from their
     * titles they are the same.
     */
    val conversionArchiveHeader: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        SectionHeader(title = "Conversion archive")
    }

    val creditApplicationArchiveHeader: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        SectionHeader(title = "Credit application archive")
    }

    val supportRequestArchiveHeader: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        SectionHeader(title = "Archived support requests")
    }

    /**
     * The icon and text sit in a top-aligned row, and the dropdown below spans the card. The
     * dropdown shows registrationLanguage and sends each choice to selectRegistrationLanguage.
     */
    val bankingLanguageCard: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            IconBadge(2131230870, tint = AppTheme.colorPrimary, size = 42.dp, iconSize = 20.dp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the text take whatever width the badge and spacer leave, so long
            // text wraps instead of pushing the badge out.
            Column(Modifier.weight(1f)) {
                Text(localize("Banking language"), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(3.dp))
                Text(
                    localize("Choose the language for the app and future bank messages. You can change it later in your profile."),
                    color = AppTheme.colorPrimaryVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        LanguageDropdown(viewModel.registrationLanguage, viewModel::selectRegistrationLanguage, "Preferred language")
    }

    /**
     * Both this header's action and the transactions header's "View all" open the same history
     * screen.
     */
    val recentActivityHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = "Recent activity", actionLabel = "Full history", onAction = { viewModel.openHistory() })
    }

    val latestUpdateHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = "Latest update", actionLabel = "Open", onAction = { viewModel.openLatestUpdate() })
    }

    val dashboardErrorItem: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    }

    val accountSummaryItem: @Composable LazyItemScope.() -> Unit = {
        AccountSummary(viewModel)
    }

    val accountsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = "Accounts", actionLabel = "View all", onAction = { viewModel.openAccounts() })
    }

    val recentTransactionsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = "Recent transactions", actionLabel = "View all", onAction = { viewModel.openHistory() })
    }

    /**
     * The notice is placed above the error, and each banner has its own clear callback on the view
     * model.
     */
    val historyMessagesItem: @Composable LazyItemScope.() -> Unit = {
        NoticeBanner(viewModel.notice, viewModel::clearNotice)
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    }

    /**
     * The label switches to "Loading…" while isLoadingMore is set, but the button still calls
     * loadMore when tapped.
     */
    val loadMoreItem: @Composable LazyItemScope.() -> Unit = {
        SecondaryButton(
            if (viewModel.isLoadingMore) "Loading\u2026" else "Load more",
            { viewModel.loadMore() },
            Modifier.fillMaxWidth(),
            2131230833,
        )
    }

    /**
     * Runs inside BoxWithConstraints so that maxWidth is the width actually available to this row.
     */
    val quickActions: @Composable BoxWithConstraintsScope.() -> Unit = {
        var actions = listOf(
            Triple("Transfer", 2131230884, { viewModel.openTransfer() }),
            Triple("Accounts", 2131230893, { viewModel.openAccounts() }),
            Triple("History", 2131230867, { viewModel.openHistory() }),
            Triple("Convert", 2131230882, { viewModel.openConversion() }),
        )
        // Narrow screens leave out the History shortcut.
        if (maxWidth < 390.dp) {
            // The filter matches the label text, so renaming "History" in the list above stops it
            // from being dropped.
            actions = actions.filter { it.first != "History" }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each button gets weight(1f), so the buttons split the width left after the 10 dp
            // gaps. For example, at 360 dp three buttons share 340 dp, about 113 dp each, and at
            // 400 dp four buttons share 370 dp, 92.5 dp each.
            for ((label, iconRes, onClick) in actions) {
                QuickActionButton(label, iconRes, Modifier.weight(1f), onClick)
            }
        }
    }

    /**
     * Same notice-then-error stack as the history messages block, bound to the same view-model
     * fields.
     */
    val dashboardMessagesItem: @Composable LazyItemScope.() -> Unit = {
        NoticeBanner(viewModel.notice, viewModel::clearNotice)
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    }

    /**
     * The card holds a heading row followed by a full-width button that calls addBeneficiary.
     */
    val savedBeneficiariesItem: @Composable LazyItemScope.() -> Unit = {
        BankCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconBadge(2131230830, tint = AppTheme.colorPrimary)
                Spacer(Modifier.width(14.dp))
                Column(Modifier.weight(1f)) {
                    Text(localize("Saved beneficiaries"), style = MaterialTheme.typography.titleLarge)
                    Text(
                        localize("Keep trusted payment details ready for future transfers."),
                        color = AppTheme.colorPrimaryVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The button sits inside BankCard after the Row, so it is laid out below the heading
            // rather than beside it.
            PrimaryButton(
                "Add beneficiary",
                { viewModel.addBeneficiary() },
                Modifier.fillMaxWidth(),
                iconRes = 2131230892,
            )
        }
    }

    val accountOpeningErrorItem: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    }

    /**
     * A card with a message and a button that starts account opening through openAccountOpening.
     */
    val noAccountOpeningRequestItem: @Composable LazyItemScope.() -> Unit = {
        BankCard {
            Text(localize("No account opening request found."), color = AppTheme.colorPrimaryVariant)
            PrimaryButton(
                "Open a new account",
                { viewModel.openAccountOpening() },
                Modifier.fillMaxWidth(),
                iconRes = 2131230880,
            )
        }
    }

    val startNewRequestItem: @Composable LazyItemScope.() -> Unit = {
        PrimaryButton(
            "Start a new request",
            { viewModel.startNewRequest() },
            Modifier.fillMaxWidth(),
            iconRes = 2131230880,
        )
    }

    val conversionRequestsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = "Conversion requests", actionLabel = "New", onAction = { viewModel.newConversionRequest() })
    }

    /**
     * Arrangement.End pushes the single Cancel button to the trailing edge of the full-width row.
     */
    val conversionRequestActions: @Composable LazyItemScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { viewModel.cancelConversionRequest() }, content = ButtonLabels.cancel)
        }
    }

    val submitConversionRequestItem: @Composable LazyItemScope.() -> Unit = {
        PrimaryButton(
            "Submit conversion request",
            { viewModel.submitConversionRequest() },
            Modifier.fillMaxWidth(),
            iconRes = 2131230884,
        )
    }

    val editConversionRequestItem: @Composable LazyItemScope.() -> Unit = {
        SecondaryButton("Edit", { viewModel.editConversionRequest() }, Modifier.fillMaxWidth(), 2131230832)
    }

    /**
     * Puts the error banner above the step header, which marks this as step 1 of 2.
     */
    val conversionRequestIntro: @Composable LazyItemScope.() -> Unit = {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        StepHeader(
            step = 1,
            stepCount = 2,
            title = "Conversion request",
            subtitle = "Choose two accounts in different currencies and enter the amount to convert.",
        )
    }

    val backItem: @Composable LazyItemScope.() -> Unit = {
        TextButton(onClick = { viewModel.goBack() }, content = ButtonLabels.back)
    }

    /**
     * Both Continue buttons look the same and differ only in the view-model call. This one calls
     * proceed, and the next calls continueFromReview.
     */
    val continueFromDetailsItem: @Composable LazyItemScope.() -> Unit = {
        PrimaryButton("Continue", { viewModel.proceed() }, Modifier.fillMaxWidth())
    }

    val continueFromReviewItem: @Composable LazyItemScope.() -> Unit = {
        PrimaryButton("Continue", { viewModel.continueFromReview() }, Modifier.fillMaxWidth())
    }
}

/** The labels of the text buttons above. */
private object ButtonLabels {
    /**
     * Each label is kept as a value and passed whole as a TextButton's content, and its text is
     * localized each time it is drawn.
     */
    val cancel: @Composable RowScope.() -> Unit = { Text(localize("Cancel")) }
    val back: @Composable RowScope.() -> Unit = { Text(localize("Back")) }
}
