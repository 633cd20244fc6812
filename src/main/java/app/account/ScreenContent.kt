/*
 * Lays out the signed-in account screen by available width. At 720dp or wider it shows a side
 * navigation rail, otherwise a bottom bar, with a titled top bar and the screen body in between. A
 * modal drawer with a dimming scrim sits over everything. The shared drawerVisible state opens the
 * drawer from the top bar's menu action and closes it from a scrim tap, and DrawerPanel also
 * receives it. Navigation picks from either bar go to viewModel.loadScreenData.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
internal fun ScreenContent(items: List<NavItem>, showItems: Boolean, animated: Boolean, drawerVisible: MutableState<Boolean>, screen: Screen, viewModel: AccountViewModel, showBack: Boolean, secondaryItems: List<NavItem>) {
    // maxWidth comes from BoxWithConstraints, so the layout follows the space this composable
    // gets: at 600dp the bottom bar is used, at 800dp the side rail.
    BoxWithConstraints { val isWide = maxWidth >= 720.dp
        val density = LocalDensity.current
        // The bottom bar is hidden while the keyboard is open.
        val imeVisible = WindowInsets.ime.getBottom(density) > 0
        // Example: at 400dp wide with the keyboard up this is false, so the content box below
        // takes navigation bar padding instead.
        val showBottomBar = !isWide && items.isNotEmpty() && showItems && !imeVisible
        // The content is blurred while the drawer is open.
        Row(Modifier.fillMaxSize().blur(if (drawerVisible.value) 8.dp else 0.dp)) {
            // The same conditions as the bottom bar, except that the keyboard is not checked.
            if (isWide && items.isNotEmpty() && showItems) {
                SideNavigation(items, screen, viewModel) { viewModel.loadScreenData(it)
                }
            }
            // weight(1f) gives this column whatever width the side rail leaves.
            Column(Modifier.weight(1f).fillMaxHeight()) {
                // Singleton screens match by equality and parameterised ones by type. Titled
                // supplies its own text, and BeneficiaryForm picks new or edit from whether
                // beneficiary is null. Anything unmatched falls back to "Bank".
                val title = when (screen) {
                    Screen.Verification -> "Verification"
                    is KycStep -> "Identity verification"
                    Screen.Home -> "Home"
                    Screen.Accounts -> "Accounts"
                    is AccountDetail -> "Account"
                    Screen.History -> "History"
                    is TransactionDetail -> "Transaction"
                    is Screen.Titled -> screen.title
                    Screen.Transfers -> "Transfers"
                    Screen.Beneficiaries -> "Beneficiaries"
                    is Screen.BeneficiaryForm -> if (screen.beneficiary == null) "New beneficiary" else "Edit beneficiary"
                    is TransferStep -> "New transfer"
                    Screen.TransferDetail -> "Transfer"
                    is OpenAccountStep -> "Open account"
                    Screen.AccountRequest -> "Account request"
                    Screen.CurrencyConversion -> "Currency conversion"
                    Screen.QuotePreview -> "Quote preview"
                    Screen.ConversionRequests -> "Conversion requests"
                    Screen.ConversionArchive -> "Conversion archive"
                    is ConversionChat -> "Conversion request"
                    Screen.Loans -> "Loans"
                    Screen.CreditArchive -> "Credit archive"
                    is LoanDetail -> "Loan"
                    is LoanApplicationDetail -> "Application"
                    is LoanApplyStep -> "Credit application"
                    Screen.Support -> "Support"
                    Screen.SupportArchive -> "Support archive"
                    Screen.NewSupportRequest, Screen.NewSupportTopic, Screen.NewSupportMessage -> "New request"
                    is SupportChat -> "Support"
                    Screen.Notifications -> "Notifications"
                    Screen.Profile -> "Profile"
                    Screen.PersonalInformation -> "Personal information"
                    Screen.Security -> "Security"
                    Screen.DevicesAndSessions -> "Devices & sessions"
                    Screen.Preferences -> "Preferences"
                    Screen.Legal -> "Legal"
                    else -> "Bank"
                }
                // The lambdas run in this order: the menu opens the drawer, back navigates away
                // from the current screen, the bell pushes Notifications, and the last one signs
                // out. The flag is false only on the two chat screens.
                TopBar(title, viewModel, showBack, { drawerVisible.value = true
                }, { viewModel.navigateBack(screen)
                }, { viewModel.pushScreen(Screen.Notifications)
                }, {
                  viewModel.signOut()

                }, !(screen is SupportChat || screen is ConversionChat))
                // Navigation bar padding is applied only when no bottom bar is drawn below this
                // box.
                Box(Modifier.weight(1f).fillMaxWidth().then(if (!showBottomBar) Modifier.navigationBarsPadding() else Modifier), contentAlignment = Alignment.TopCenter) {
                    // The body is capped at 980dp and, through TopCenter, centred on wide
                    // displays.
                    Box(Modifier.fillMaxHeight().widthIn(max = 980.dp).fillMaxWidth()) {
                        ScreenBody(viewModel, screen)
                    }
                    // It is drawn after the body in the same Box, so notices layer above the
                    // screen content.
                    NoticeHost(viewModel.getNotice())
                }
                if (showBottomBar) {
                    // With no dashboard loaded yet, the badge count is 0.
                    BottomNavigation(items, screen, viewModel.getDashboard()?.badgeCount ?: 0) { viewModel.loadScreenData(it)
                    } }
                }
            }
        // The scrim comes after the Row, so it covers all content and swallows taps, and any tap
        // closes the drawer.
        AnimatedVisibility(visible = drawerVisible.value, enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)).clickable { drawerVisible.value = false })
        }
        // When animated is true the drawer only fades. Otherwise it slides in from the left by its
        // own full width.
        AnimatedVisibility(
            visible = drawerVisible.value,
            enter = if (animated) fadeIn() else slideInHorizontally(initialOffsetX = { -it }),
            exit = if (animated) fadeOut() else slideOutHorizontally(targetOffsetX = { -it })
        ) {
            // The container's maxWidth is passed through so the panel can size itself against it.
            DrawerPanel(maxWidth, secondaryItems, screen, viewModel, drawerVisible)
        }
        }
    }
