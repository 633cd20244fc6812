/*
 * Draws the identity-verification status card. KycStatusContent maps the user's kycStatus to an
 * icon, title, body and tint, then runs a KycStatusCardContent built from them inside
 * ContentCard's column. The card draws the icon and translated texts, an optional hint, one action
 * chosen from the status string, and a sign-out button. Every action goes to the AccountViewModel
 * it was given.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Implements a composable function of ColumnScope, so an instance is called directly as
 * content(this). It holds only its constructor values and keeps no state between calls.
 */
class KycStatusCardContent(
    private val icon: Int,
    private val iconTint: Color,
    private val title: String,
    private val body: String,
    private val approved: Boolean,
    private val highlight: String,
    private val viewModel: AccountViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        AccountUiUtils.statusIcon(icon, null, Modifier.size(38.dp), iconTint)
        Text(text = localize(title), style = MaterialTheme.typography.headlineMedium)
        Text(text = localize(body), color = AppTheme.colorPrimaryVariant)
        // The hint appears only when the verification is not approved.
        if (!approved) AccountUiUtils.hint(highlight)
        // "approved" and "rejected" pick their action regardless of the approved flag. Any other
        // value offers verification when approved and a support button otherwise.
        when (highlight) {
            "approved" -> AccountUiUtils.actionButton(
                "Continue to banking",
                ViewModelActions(viewModel, 8),
                Modifier.fillMaxWidth(),
            )
            "rejected" -> AccountUiUtils.actionButton(
                "Start verification again",
                { viewModel.startKycResubmission() },
                Modifier.fillMaxWidth(),
                iconRes = 2131230887,
            )
            else -> if (approved) {
                AccountUiUtils.actionButton(
                    "Start identity verification",
                    ViewModelAction(viewModel, 15),
                    Modifier.fillMaxWidth(),
                    iconRes = 2131230845,
                )
            } else {
                AccountUiUtils.textButton(
                    "Contact Support",
                    ViewModelActions(viewModel, 12),
                    Modifier.fillMaxWidth(),
                    2131230866,
                )
            }
        }
        // Logout is offered in every state.
        TextButton(onClick = { viewModel.signOut() }) { LogoutLabel() }
    }
}

/**
 * Screen.Verification: the state of the customer's identity verification (the user's kycStatus) on
 * its card: not started yet, in review (submitted, or "" just after this app sent it), approved or
 * rejected.
 */
@Composable
fun KycStatusContent(viewModel: AccountViewModel) {
    // ifEmpty replaces only "", so a status of "" reads as "submitted" and, like any unknown
    // value, takes the in-review texts below.
    val status = viewModel.user.kycStatus.ifEmpty { "submitted" }
    val (icon, title, body) = when (status) {
        "approved" -> Triple(R.drawable.ic_check_circle, "Identity verified", "Your identity is verified and every banking service is open to you.")
        "rejected" -> Triple(R.drawable.ic_alert, "Verification not approved", "We could not verify your identity from what was sent. Please start the verification again.")
        "pending" -> Triple(R.drawable.ic_identity, "Verify your identity", "Add your details, photograph an identity document and scan your face to open your banking services.")
        else -> Triple(R.drawable.ic_clock, "Verification in review", "Your application was sent and is being reviewed. We will let you know the decision.")
    }
    // Only "rejected" gets the error colour; approved, pending and in-review all use the primary
    // colour.
    val tint = if (status == "rejected") AppTheme.colorError else AppTheme.colorPrimary
    // approved receives status == "pending". A pending user sees no hint and the Start identity
    // verification button, while "submitted" or "" shows the hint and Contact Support. "approved"
    // and "rejected" also show the hint before their own buttons.
    ContentCard { KycStatusCardContent(icon, tint, title, body, status == "pending", status, viewModel)(this) }
}

/** The sign-out button's label. */
@Composable
fun LogoutLabel() = Text(localize("Sign out"))
