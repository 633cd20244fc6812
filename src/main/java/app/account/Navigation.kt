/*
 * Lays out the navigation shell around the screens: the fixed bottom-bar and drawer item lists,
 * the top bar, the narrow bottom bar, the wide side column, the drawer panel, the notice banner,
 * and the dispatch from each Screen value to the composable that draws it. Several entry points
 * pass the current composer into a restartable block, together with a lambda object that holds
 * their arguments, and draw their real content inside it. Labels stay in English in the item lists
 * and go through localize where they are drawn.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import S0.restartable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/** The bottom bar: the main screens, with a new transfer in the middle (AccountUiUtils.NONE). */
fun bottomNavItems(): List<NavItem> = listOf(
    NavItem("Home", R.drawable.icon_bank, Screen.Home),
    NavItem("Accounts", R.drawable.ic_wallet, Screen.Accounts),
    NavItem("Transfer", R.drawable.ic_send, AccountUiUtils.NONE),
    NavItem("Support", R.drawable.ic_support, Screen.Support),
    NavItem("Profile", R.drawable.ic_profile, Screen.Profile),
)

/**
 * The drawer, in the groups that its panel heads (BankingHomeScreen): a customer still to be
 * verified starts from Verification rather than Home.
 */
fun drawerItems(viewModel: AccountViewModel): List<NavItem> = listOf(
    if (viewModel.user.kycStatus == "approved") NavItem("Home", R.drawable.icon_bank, Screen.Home)
    else NavItem("Verification", R.drawable.ic_identity, Screen.Verification),
    NavItem("Accounts", R.drawable.ic_wallet, Screen.Accounts),
    NavItem("History", R.drawable.ic_history, Screen.History),
    NavItem("Notifications", R.drawable.ic_notifications, Screen.Notifications),
    NavItem("Beneficiaries", R.drawable.ic_beneficiaries, Screen.Beneficiaries),
    NavItem("Transfers", R.drawable.ic_transfer, Screen.Transfers),
    NavItem("Currency conversion", R.drawable.ic_conversion, Screen.CurrencyConversion),
    NavItem("Loans", R.drawable.ic_savings, Screen.Loans),
    NavItem("Support", R.drawable.ic_support, Screen.Support),
    NavItem("Legal", R.drawable.ic_document, Screen.Legal),
    NavItem("Profile", R.drawable.ic_profile, Screen.Profile),
    NavItem("Security", R.drawable.ic_security, Screen.Security),
    NavItem("Devices & sessions", R.drawable.ic_devices, Screen.DevicesAndSessions),
    NavItem("Preferences", R.drawable.tune, Screen.Preferences),
)

/** Draws a content lambda of the lowered code (ComposableSingletons ...) in place. */
@Composable
internal fun LoweredContent(content: Any) {
    // The object is called as a two-argument function with the current composer and a changed mask
    // of 0, so it draws straight into the caller's group. A value of any other type fails the
    // cast.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
}

/** The bar above every screen: back or the drawer, the title, notifications and sign-out; its restart lambda (ComposeFormLambda) draws it again. */
@Composable
@NonRestartableComposable
fun TopBar(
    title: String, viewModel: AccountViewModel, showBack: Boolean, onMenu: () -> Unit, onBack: () -> Unit,
    onNotifications: () -> Unit, onSignOut: () -> Unit, showActions: Boolean,
) = TopBar(title, viewModel, showBack, onMenu, onBack, onNotifications, onSignOut, showActions, currentComposer, 0)

@JvmName("TopBarLowered")
fun TopBar(
    title: String, viewModel: AccountViewModel, showBack: Boolean, onMenu: () -> Unit, onBack: () -> Unit,
    onNotifications: () -> Unit, onSignOut: () -> Unit, showActions: Boolean, composer: Composer, changed: Int,
) = composer.restartable(-1316484125, ComposeFormLambda(title, viewModel, showBack, onMenu, onBack, onNotifications, onSignOut, showActions, changed)) {
    TopBarContent(title, viewModel, showBack, onMenu, onBack, onNotifications, onSignOut, showActions)
}

@Composable
private fun TopBarContent(
    title: String, viewModel: AccountViewModel, showBack: Boolean, onMenu: () -> Unit, onBack: () -> Unit,
    onNotifications: () -> Unit, onSignOut: () -> Unit, showActions: Boolean,
) {
    // Status-bar padding comes after the white background, so the white reaches behind the status
    // bar while the buttons sit below it.
    Row(
        Modifier.fillMaxWidth().background(AppTheme.colorWhite).statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back and the drawer button share the leading slot; showBack picks exactly one of them.
        if (showBack) {
            IconButton(onBack) { LoweredContent(ComposableSingletons.lambda4) }
        } else {
            IconButton(onMenu) { LoweredContent(ComposableSingletons.lambda5) }
        }
        // The weight gives the title whatever space the leading button and the actions leave.
        // Keeping it to one line with an ellipsis stops a long localized title from pushing the
        // actions off the bar.
        Text(
            localize(title), Modifier.weight(1f).padding(horizontal = 4.dp), color = AppTheme.colorPrimary,
            maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge,
        )
        if (showActions) {
            Box {
                IconButton(onNotifications) { LoweredContent(ComposableSingletons.lambda6) }
                // The count comes from the cached dashboard; with no dashboard yet it is 0 and no
                // badge shows.
                val unread = viewModel.getDashboard()?.notificationsUnread ?: 0
                // Aligned to the top end of the Box that holds the bell, so the badge overlaps the
                // icon's corner, inset by 6dp.
                if (unread > 0) CountBadge(unread, Modifier.align(Alignment.TopEnd).padding(6.dp))
            }
            IconButton(onSignOut) { AppIcon(R.drawable.ic_sign_out, localize("Sign out"), Modifier.size(22.dp), AppTheme.colorPrimary) }
        }
    }
}

@Composable
private fun CountBadge(count: Int, modifier: Modifier) {
    // The 9dp corner radius is more than half of the 17dp side, so the badge draws as a circle.
    Box(modifier.size(17.dp).background(AppTheme.colorError, RoundedCornerShape(9.dp)), contentAlignment = Alignment.Center) {
        // Counts above 9 read "9+" so the text fits the circle: 12 shows "9+", 7 shows "7".
        Text(if (count > 9) "9+" else "$count", color = AppTheme.colorWhite, style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
    }
}

/** The bottom bar of narrow screens; [badgeCount] marks Support. Its restart lambda (ArgumentAction 2) draws it again. */
@Composable
@NonRestartableComposable
fun BottomNavigation(items: List<NavItem>, screen: Screen, badgeCount: Int, onSelect: (Screen) -> Unit) =
    currentComposer.restartable(-1297453074, ArgumentAction(items, screen, badgeCount, onSelect, 0, 2)) {
    // Navigation-bar padding comes after the white background, so the white runs behind the system
    // navigation bar.
    Box(Modifier.fillMaxWidth().background(AppTheme.colorWhite).navigationBarsPadding()) {
        // WeightedRowList returns a composable lambda, which the trailing () calls at once. A
        // selection builds an InvokeAction over onSelect with tag 0 and runs it immediately, and
        // badgeCount is passed on for the Support item.
        WeightedRowList(68f, false, items, screen, { InvokeAction(onSelect, it, 0)() }, 11.sp, badgeCount)()
    }
}

/** At 720dp and wider the nav items stand in a column beside the screen. */
@Composable
fun SideNavigation(items: List<NavItem>, screen: Screen, viewModel: AccountViewModel, onSelect: (Screen) -> Unit) {
    // Status-bar padding comes before the 12dp padding, so the brand and the items start below the
    // status bar.
    Column(
        Modifier.width(220.dp).fillMaxHeight().background(AppTheme.colorWhite).statusBarsPadding().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(viewModel.getBrand().name, Modifier.padding(12.dp), style = MaterialTheme.typography.titleLarge)
        for (item in items) {
            // Compares AccountUiUtils.key of both screens rather than the Screen values
            // themselves, so two different Screen values with the same key highlight the same
            // item.
            val selected = AccountUiUtils.key(screen) == AccountUiUtils.key(item.screen)
            // clip comes before background so the highlight takes the rounded shape. clickable
            // comes before padding so the whole padded row is the touch target. The click is an
            // InvokeAction over onSelect with tag 1.
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    .background(if (selected) AppTheme.colorHighlight else Color.Transparent)
                    .clickable(onClick = InvokeAction(onSelect, item, 1)::invoke).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the label share one colour rule: primary when selected, the variant
                // colour otherwise.
                AppIcon(item.icon, null, Modifier.size(21.dp), if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant)
                Spacer(Modifier.width(12.dp))
                Text(localize(item.label), color = if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant)
            }
        }
    }
}

/**
 * The drawer over the screen, as the shell's content (CardContentLambda 1) sizes it from the scope's [maxWidth]: the
 * brand, the customer and the [items] (OptionsList); a pick closes it and opens the destination (CardClickLambda).
 */
@Composable
fun BoxWithConstraintsScope.DrawerPanel(maxWidth: Dp, items: List<NavItem>, screen: Screen, viewModel: AccountViewModel, drawerVisible: MutableState<Boolean>) =
    CardContentLambda(this, items, screen, viewModel, drawerVisible, 1).invoke(null, currentComposer, 0)

/** The notice of the view model over the foot of the screen, while it passes, unless the screen's own banner shows it. */
@Composable
fun BoxScope.NoticeHost(notice: String?) {
    // The notice is localized first, so both its raw and its localized forms can be checked
    // against the banners already on screen.
    val text = notice?.let { MessageLocalizer.localize(it) }
    // If either form is already among noticesOnScreen the host draws nothing, so one message never
    // shows in two places.
    if (notice in noticesOnScreen || text in noticesOnScreen) return
    Box(Modifier.align(Alignment.BottomCenter).padding(16.dp)) { NoticeBanner(text) }
}

/**
 * One of DashboardHandler's lists ([kind] 2 the credit archive, 3 the support archive, 4 the
 * conversion archive, 5 the open conversion requests), loaded as it shows by [load] when given,
 * with [foot] under it.
 */
@Composable
fun DashboardList(viewModel: AccountViewModel, kind: Int, load: Any? = null, foot: (@Composable () -> Unit)? = null) {
    // load arrives as Any and is cast to a suspend block. Keyed on viewModel, it runs when the
    // list enters composition and again only if the view model changes. A value that is not such a
    // block fails the cast.
    @Suppress("UNCHECKED_CAST")
    if (load != null) LaunchedEffect(viewModel, block = load as suspend CoroutineScope.() -> Unit)
    // DashboardHandler(viewModel, kind) is cast to a LazyListScope extension and run inside the
    // LazyColumn, so it adds the items for that kind.
    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        (DashboardHandler(viewModel, kind) as LazyListScope.() -> Unit)()
        // The foot is added after the handler's items, so it scrolls at the end of the list rather
        // than staying fixed below it.
        if (foot != null) item { foot() }
    }
}

/**
 * The body of [screen] inside the navigation shell; its restart lambda (ApplyFilterLambda 1) draws
 * it again.
 */
@Composable
@NonRestartableComposable
fun ScreenBody(viewModel: AccountViewModel, screen: Screen) = ScreenBody(viewModel, screen, currentComposer, 0)

/**
 * Takes the composer explicitly. ApplyFilterLambda with tag 1 holds the view model, the screen and
 * changed, so the body can be drawn again with the same inputs.
 */
@JvmName("ScreenBodyLowered")
fun ScreenBody(viewModel: AccountViewModel, screen: Screen, composer: Composer, changed: Int) =
    composer.restartable(-1018371920, ApplyFilterLambda(viewModel, screen, changed, 1)) { ScreenBodyContent(viewModel, screen) }

/** Each screen value to the composable that draws it (through its restart lambda where it has one). */
@Composable
private fun ScreenBodyContent(viewModel: AccountViewModel, screen: Screen) {
    // `is` branches match screen types that carry a field (a step, an id); the others match one
    // value by equality. Any screen not listed falls to the empty card at the end.
    when (screen) {
        // Session, security, devices
        is RegistrationStep -> RegistrationBody(viewModel)
        Screen.Onboarding -> PermissionsBody(viewModel)
        Screen.Security -> SecurityBody(viewModel)
        Screen.DevicesAndSessions -> DevicesBody(viewModel)
        // Only a Titled screen equal to the one built from CHANGE_APP_CODE reaches the PIN change;
        // any other Titled value goes on to the later branches.
        Screen.Titled(AccountViewModel.CHANGE_APP_CODE) -> PinChangeBody(viewModel)

        // KYC
        is KycStep -> DispatchContentLambda(viewModel, screen.step, 0, 5)(currentComposer, 0)
        // Verification is the entry the drawer offers in place of Home until kycStatus is
        // "approved".
        Screen.Verification -> KycStatusContent(viewModel)

        // Home, accounts, account opening
        Screen.Home -> HomeContent(viewModel)
        Screen.Accounts -> AccountsScreen(viewModel)
        is AccountDetail -> DispatchLambda(viewModel, screen.id, 0, 0)(currentComposer, 0)
        is OpenAccountStep -> OpenAccountContent(viewModel, screen.step)
        Screen.AccountRequest -> AccountRequestContent(viewModel)

        // History, transactions, statements
        Screen.History -> HistoryContent(viewModel)
        is TransactionDetail -> TransactionDetailScreen(viewModel, screen.transactionId)

        // Transfers and beneficiaries
        is TransferStep -> TransferContent(viewModel, screen.step)
        Screen.Transfers -> TransfersContent(viewModel)
        // No id is passed, so the transfer shown comes from the view model's state.
        Screen.TransferDetail -> TransferDetailContent(viewModel)
        Screen.Beneficiaries -> BeneficiariesContent(viewModel)
        is Screen.BeneficiaryForm -> BeneficiaryFormList(viewModel, screen.beneficiary?.id)

        // Currency conversion
        Screen.CurrencyConversion -> ConversionFormContent(viewModel)
        Screen.QuotePreview -> QuotePreviewContent(viewModel)
        // Kind 5 with a remembered ProfileSyncJob as its load, so one object is kept across
        // recompositions. The foot pushes ConversionArchive.
        Screen.ConversionRequests -> DashboardList(viewModel, 5, remember { ProfileSyncJob(viewModel, null) }) {
            SecondaryButton(localize("Open archive"), { viewModel.pushScreen(Screen.ConversionArchive) }, Modifier.fillMaxWidth(), R.drawable.ic_history)
        }
        Screen.ConversionArchive -> DashboardList(viewModel, 4, remember { ViewModelLoadCoroutine(viewModel, null) })
        is ConversionChat -> ConversionChatContent(viewModel, screen.id, screen.readOnly)

        // Loans
        Screen.Loans -> LoanListContent(viewModel)
        // No load is passed here (nor for the support archive below), so the list shows what the
        // view model already holds.
        Screen.CreditArchive -> DashboardList(viewModel, 2)
        is LoanDetail -> LoanDetailScreen(viewModel, screen.id)
        is LoanApplicationDetail -> LoanApplicationScreen(viewModel, screen.id)
        is LoanApplyStep -> LoanApplyContent(viewModel, screen.step)

        // Support and legal
        Screen.Support -> ViewModelActionWithIndex(viewModel, 0, 10)(currentComposer, 0)
        Screen.SupportArchive -> DashboardList(viewModel, 3)
        // All three screens draw the same ViewModelActionWithIndex body with tag 7, called with
        // the current composer and a changed mask of 0.
        Screen.NewSupportRequest, Screen.NewSupportTopic, Screen.NewSupportMessage -> ViewModelActionWithIndex(viewModel, 0, 7)(currentComposer, 0)
        is SupportChat -> ViewModelActionWithIndex(viewModel, 0, 9)(currentComposer, 0)
        Screen.Legal -> SupportUiKt.LegalPage(viewModel)

        // Notifications
        Screen.Notifications -> NotificationsScreen(viewModel)

        // Profile and preferences
        Screen.Profile -> ProfileScreen(viewModel)
        Screen.PersonalInformation -> PersonalInformationScreen(viewModel)
        // Like Support (10), the new request screens (7) and the support chat (9), Preferences is
        // drawn by ViewModelActionWithIndex, here with tag 6.
        Screen.Preferences -> ViewModelActionWithIndex(viewModel, 0, 6)(currentComposer, 0)

        else -> EmptyCard(localize("Nothing to show here yet."))
    }
}
