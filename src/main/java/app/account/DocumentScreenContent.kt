/*
 * Supplies small fixed pieces of Compose UI as reusable function objects. Each instance keeps one
 * index, and when Compose calls it with a Composer and change flags, the when block draws the
 * title, message, icon or box for that index. The companion creates one instance per index from 0
 * to 29, so callers pass these shared objects. Index 29, like any index that 0 through 28 do not
 * match, draws the "This device" label.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Composable content blocks shared by several screens; [index] selects the block that is drawn.
class DocumentScreenContent(@JvmField val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are not read, so the output depends only on index, and two instances with
     * the same index draw the same thing.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        // The index is fixed at construction, so an instance always takes the same branch. A new
        // block needs both a branch here and a companion field below with an unused index.
        when (index) {
            // Every text block passes its literal through localize before Text shows it.
            0 -> { Text(localize("Application update"), textAlign = TextAlign.Center) }
            1 -> {
                // Branches 1 and 3 draw the wallet icon centered in a fixed box. Branch 1 uses a
                // 52 dp box with a 24 dp icon, which leaves 14 dp on each side. Branch 3 uses a 64
                // dp box with a 29 dp icon, which leaves 17.5 dp on each side.
                Box(Modifier.size(52.dp), contentAlignment = Alignment.Center) {
                    AccountUiUtils.icon(R.drawable.ic_wallet, null, Modifier.size(24.dp), tint = AppTheme.colorPrimary)
                }
            }
            // No modifier is given, so the circular surface takes its size from what its content
            // draws and its fill from the border color key.
            2 -> {
                // The surface's content comes from ComposableLambdas.thirdLambda, not from this
                // class.
                Surface(
                    shape = CircleShape,
                    color = AppTheme.colorBorderColorKey,
                    content = { LoweredContent(ComposableLambdas.thirdLambda) }
                )
            }
            3 -> {
                Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                    AccountUiUtils.icon(R.drawable.ic_wallet, null, Modifier.size(29.dp), tint = AppTheme.colorPrimary)
                }
            }
            // Branches 4 and 5 differ only in icon size, 23 dp against 24 dp, and both give the
            // arrow the description Back.
            4 -> {
                AccountUiUtils.icon(R.drawable.ic_arrow_left_right, "Back", Modifier.size(23.dp))
            }
            5 -> {
                AccountUiUtils.icon(R.drawable.ic_arrow_left_right, "Back", Modifier.size(24.dp))
            }
            // Branches 6 and 11 are identical, so chartIcon and secondChartIcon both draw a 19 dp
            // chart icon in the background tint.
            6 -> {
                AccountUiUtils.icon(R.drawable.ic_chart_column, null, Modifier.size(19.dp), tint = AppTheme.colorBackground)
            }
            // This 15 dp cross uses the background tint, as do branches 21 and 24, which draw the
            // same drawable at 18 dp.
            7 -> {
                AccountUiUtils.icon(R.drawable.ic_x, null, Modifier.size(15.dp), tint = AppTheme.colorBackground)
            }
            8 -> {
                Text(localize("The saved payment details will be removed. Existing transfers and receipts are not affected."))
            }
            // The pencil carries an Edit description, while branches 1, 3, 6, 7, 10 and others
            // pass null.
            9 -> {
                AccountUiUtils.icon(R.drawable.ic_pencil, "Edit", Modifier.size(19.dp), tint = AppTheme.colorPrimary)
            }
            10 -> {
                AccountUiUtils.icon(R.drawable.ic_clock, null, Modifier.size(24.dp), tint = AppTheme.colorError)
            }
            11 -> {
                AccountUiUtils.icon(R.drawable.ic_chart_column, null, Modifier.size(19.dp), tint = AppTheme.colorBackground)
            }
            // Branch 12 reuses the clock drawable of branch 10, but at 19 dp instead of 24 dp and
            // with a Remove description. Both branches use the error tint.
            12 -> {
                AccountUiUtils.icon(R.drawable.ic_clock, "Remove", Modifier.size(19.dp), tint = AppTheme.colorError)
            }
            13 -> {
                Text(localize("Remove beneficiary?"))
            }
            14 -> {
                AccountUiUtils.icon(R.drawable.ic_shield, null, Modifier.size(16.dp), tint = AppTheme.colorPrimary)
            }
            15 -> {
                AccountUiUtils.icon(R.drawable.ic_smartphone, null, Modifier.size(24.dp), tint = AppTheme.colorPrimary)
            }
            16 -> {
                Text(localize("Confirm with app code"))
            }
            17 -> {
                Text(localize("The pending application will move to the archive. You can submit a new application afterwards."))
            }
            18 -> {
                Text(localize("Cancel credit application?"))
            }
            19 -> {
                Text(localize("Cancel transfer?"))
            }
            20 -> {
                Text(localize("Only a pending transfer that has not entered compliance processing can be cancelled. Reserved funds will be released after cancellation."))
            }
            // Branches 21 and 24 are identical, so removeXIcon and secondRemoveXIcon give the same
            // output, and here the description goes through localize.
            21 -> {
                AccountUiUtils.icon(R.drawable.ic_x, localize("Remove"), Modifier.size(18.dp), tint = AppTheme.colorBackground)
            }
            // Branches 22 and 23 are identical, and both take their tint from l1.q_2.c rather than
            // from AppTheme as the other tinted icons do.
            22 -> {
                AccountUiUtils.icon(R.drawable.ic_x, localize("Close"), Modifier.size(22.dp), tint = l1.q_2.c)
            }
            23 -> {
                AccountUiUtils.icon(R.drawable.ic_x, localize("Close"), Modifier.size(22.dp), tint = l1.q_2.c)
            }
            24 -> {
                AccountUiUtils.icon(R.drawable.ic_x, localize("Remove"), Modifier.size(18.dp), tint = AppTheme.colorBackground)
            }
            25 -> {
                Text(localize("Sign out this device?"))
            }
            // Branches 25 through 28 supply the sign-out title, its message and a 24 dp log-out
            // icon in the error tint, followed by the text on revoking other sessions.
            26 -> {
                Text(localize("This device will need the email, password and app code to sign in again."))
            }
            27 -> {
                AccountUiUtils.icon(R.drawable.ic_log_out, null, Modifier.size(24.dp), tint = AppTheme.colorError)
            }
            28 -> {
                Text(localize("Your current device will stay connected. Every other mobile session will be revoked immediately."))
            }
            else -> Text(
                localize("This device"),
                Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
                color = AppTheme.colorSuccess,
                style = P0.U1_2.a.current.labelMedium
            )
        }
    }

    /**
     * Each field wraps a distinct index and is created once with the class, so every read returns
     * the same shared instance. thisDeviceLabel uses 29, which no branch names, so it reaches the
     * else block. That block draws padded text, 9 dp by 5 dp, in the success color with the
     * labelMedium style from P0.U1_2.a.current.
     */
    companion object {
        @JvmField val applicationUpdateText = DocumentScreenContent(0)
        @JvmField val walletIconBox = DocumentScreenContent(1)
        @JvmField val borderedSurface = DocumentScreenContent(2)
        @JvmField val largeWalletIconBox = DocumentScreenContent(3)
        @JvmField val smallBackIcon = DocumentScreenContent(4)
        @JvmField val backIcon = DocumentScreenContent(5)
        @JvmField val chartIcon = DocumentScreenContent(6)
        @JvmField val smallCloseIcon = DocumentScreenContent(7)
        @JvmField val removePaymentDetailsText = DocumentScreenContent(8)
        @JvmField val editIcon = DocumentScreenContent(9)
        @JvmField val clockIcon = DocumentScreenContent(10)
        @JvmField val secondChartIcon = DocumentScreenContent(11)
        @JvmField val removeIcon = DocumentScreenContent(12)
        @JvmField val removeBeneficiaryTitle = DocumentScreenContent(13)
        @JvmField val shieldIcon = DocumentScreenContent(14)
        @JvmField val smartphoneIcon = DocumentScreenContent(15)
        @JvmField val confirmWithAppCodeTitle = DocumentScreenContent(16)
        @JvmField val cancelApplicationText = DocumentScreenContent(17)
        @JvmField val cancelApplicationTitle = DocumentScreenContent(18)
        @JvmField val cancelTransferTitle = DocumentScreenContent(19)
        @JvmField val cancelTransferText = DocumentScreenContent(20)
        @JvmField val removeXIcon = DocumentScreenContent(21)
        @JvmField val closeIcon = DocumentScreenContent(22)
        @JvmField val secondCloseIcon = DocumentScreenContent(23)
        @JvmField val secondRemoveXIcon = DocumentScreenContent(24)
        @JvmField val signOutDeviceTitle = DocumentScreenContent(25)
        @JvmField val signOutDeviceText = DocumentScreenContent(26)
        @JvmField val logOutIcon = DocumentScreenContent(27)
        @JvmField val revokeOtherSessionsText = DocumentScreenContent(28)
        @JvmField val thisDeviceLabel = DocumentScreenContent(29)
    }
}
