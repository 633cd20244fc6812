/*
 * Renders one of two Compose UIs, chosen by which public constructor built the instance: a verify
 * button for an entered code, or a drawer-style menu with a brand header, a profile card, grouped
 * navigation rows and a sign-out row. Both secondary constructors fill the private primary one
 * with a kind tag and nulls for the other mode's fields, and invoke() branches on that tag and
 * unwraps only its own fields. Taps are passed outward: the button hands the current code and
 * error state to the view model's verifyCode, menu rows and the profile card pass a Screen to the
 * callback, and the footer calls signOut. The code and error states are supplied by the caller, so
 * their values drive recomposition here.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Composable content holder: [kind] 0 draws the code confirmation button,
 * [kind] 1 draws the navigation drawer content.
 */
class BankingHomeScreen private constructor(
    private val kind: Int,
    private val viewModel: AccountViewModel,
    private val callback: ((Screen) -> Unit)?,
    private val items: List<NavItem>?,
    private val selectedKey: Screen?,
    private val codeState: MutableState<String>?,
    private val onVerified: (() -> Unit)?,
    private val errorState: MutableState<String?>?
) {
    /**
     * Drawer-mode constructor: fixes kind to 1 and leaves the three code-mode fields null, so this
     * instance can only take the drawer branch.
     */
    constructor(
        viewModel: AccountViewModel,
        callback: (Screen) -> Unit,
        items: List<NavItem>,
        selectedKey: Screen
    ) : this(1, viewModel, callback, items, selectedKey, null, null, null)

    /**
     * Code-mode constructor: fixes kind to 0 and leaves the drawer fields null, so this instance
     * can only take the button branch.
     */
    constructor(
        viewModel: AccountViewModel,
        codeState: MutableState<String>,
        onVerified: () -> Unit,
        errorState: MutableState<String?>
    ) : this(0, viewModel, null, null, null, codeState, onVerified, errorState)

    @Composable
    operator fun invoke() {
        // Only the two public constructors reach the private one, so kind is always 0 or 1, and
        // every value other than 0 selects the drawer.
        when (kind) {
            0 -> {
                // These unwraps cannot fail, because kind 0 is set only by the constructor that
                // takes all three values as non-null parameters.
                val codeState = codeState!!
                val onVerified = onVerified!!
                val errorState = errorState!!
                // Reading codeState.value during composition re-evaluates enabled on each edit:
                // "12345" leaves the button disabled and "123456" enables it. The click passes the
                // live code, the error state and onVerified to verifyCode.
                Button(
                    onClick = { viewModel.verifyCode(codeState.value, errorState, onVerified) },
                    // The code is complete once it has six characters
                    enabled = codeState.value.length == 6,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorPrimary)
                ) {
                    Text(MessageLocalizer.localize("Verify"))
                }
            }
            else -> {
                // These unwraps cannot fail, because kind 1 is set only by the constructor that
                // takes the callback, items and selected screen as non-null parameters.
                val callback = callback!!
                val items = items!!
                val selectedKey = selectedKey!!
                // The outer column fills the screen and pads for the status and navigation bars,
                // so the header and the sign-out row stay clear of system UI.
                Column(
                    Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .padding(horizontal = 22.dp, vertical = 20.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AccountUiUtils.BrandLogo(viewModel.getBrand(), viewModel.appearance.accentColor, size = 36.dp)
                        Spacer(Modifier.width(12.dp))
                        Column {
                            Text(viewModel.getBrand().name, style = MaterialTheme.typography.titleLarge)
                            Text(
                                MessageLocalizer.localize("Mobile banking"),
                                color = AppTheme.colorPrimaryVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // The profile card is shown only for a signed-in user
                    if (viewModel.getProfile().id > 0L) {
                        Spacer(Modifier.height(20.dp))
                        // The whole card is one tap target that sends Screen.Profile to the
                        // callback; clip comes before background and clickable, so the highlight
                        // and the ripple both keep the rounded corners.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(18.dp))
                                .background(AppTheme.colorHighlight)
                                .clickable { callback(Screen.Profile) }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Up to two initials taken from the words of the full name
                            val initials = viewModel.getProfile().fullName.split(' ')
                                .filter { !it.isBlank() }
                                .take(2)
                                .joinToString("") { it.take(1).uppercase() }
                            // For "ada  lovelace king" the split gives ada, an empty word,
                            // lovelace and king; the blank word is dropped and the first two give
                            // "AL". A blank name yields an empty string, which falls back to "U".
                            AccountUiUtils.Avatar(
                                viewModel.getProfile().avatarUrl,
                                viewModel.appearance.accentColor,
                                if (initials.isBlank()) "U" else initials,
                                size = 42.dp
                            )
                            Spacer(Modifier.width(11.dp))
                            // The weight lets this column take the width left after the avatar and
                            // the arrow, so long names and emails are cut with an ellipsis instead
                            // of pushing the arrow out.
                            Column(Modifier.weight(1f)) {
                                val fullName = viewModel.getProfile().fullName
                                Text(
                                    if (fullName.isBlank()) MessageLocalizer.localize("Your profile") else fullName,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text(
                                    viewModel.getProfile().email,
                                    color = AppTheme.colorPrimaryVariant,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            AccountUiUtils.AppIcon(
                                R.drawable.ic_arrow_down_line,
                                null,
                                Modifier.size(17.dp),
                                AppTheme.colorPrimaryVariant
                            )
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                    // The weight gives the list all height left between the header and the footer,
                    // and the scroll lets a long menu move while the divider and the sign-out row
                    // stay fixed at the bottom.
                    Column(
                        Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        for (item in items) {
                            // Section header shown above the first item of each group
                            val section = when (item.label) {
                                "Verification" -> "Banking"
                                "Beneficiaries" -> "Payments"
                                "Home" -> "Banking"
                                "Legal" -> "Your account"
                                "Currency conversion" -> "Services"
                                else -> null
                            }
                            // Labels are matched before localization, and labels missing from the
                            // table get no header. The header of the list's first item has no top
                            // gap and later headers get 16dp, so if "Home" comes first its
                            // "Banking" header sits flush while "Legal" gets spacing. An empty
                            // list never reaches items.first() because the loop body does not run.
                            if (section != null) {
                                Text(
                                    MessageLocalizer.localize(section),
                                    Modifier.padding(
                                        start = 12.dp,
                                        top = if (item == items.first()) 0.dp else 16.dp,
                                        bottom = 6.dp
                                    ),
                                    color = AppTheme.colorPrimaryVariant,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                            // Selection compares route keys rather than the Screen values
                            // themselves, so whether a row highlights depends on how routeKey maps
                            // both screens.
                            val selected = AccountUiUtils.routeKey(selectedKey) == AccountUiUtils.routeKey(item.screen)
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(if (selected) AppTheme.colorHighlight else Color.Transparent)
                                    .clickable { callback(item.screen) }
                                    .padding(horizontal = 12.dp, vertical = 13.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AccountUiUtils.AppIcon(
                                    item.icon,
                                    null,
                                    Modifier.size(21.dp),
                                    if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant
                                )
                                Spacer(Modifier.width(14.dp))
                                Text(
                                    MessageLocalizer.localize(item.label),
                                    Modifier.weight(1f),
                                    color = if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                                // A small dot marks the selected row, in addition to its
                                // background and tint.
                                if (selected) {
                                    Box(
                                        Modifier
                                            .size(6.dp)
                                            .background(AppTheme.colorPrimary, CircleShape)
                                    )
                                }
                            }
                        }
                    }
                    // The divider separates the scrolling list from the fixed sign-out row.
                    HorizontalDivider(color = AppTheme.colorDivider)
                    // Sign-out goes straight to the view model instead of through the navigation
                    // callback.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.signOut() }
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AccountUiUtils.AppIcon(R.drawable.ic_logout, null, Modifier.size(21.dp), AppTheme.colorPrimaryVariant)
                        Spacer(Modifier.width(14.dp))
                        Text(MessageLocalizer.localize("Sign out"), color = AppTheme.colorPrimaryVariant)
                    }
                }
            }
        }
    }
}
