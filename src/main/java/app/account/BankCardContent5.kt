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

class BankCardContent5(
    private val icon: Int,
    private val iconTint: Color,
    private val title: String,
    private val body: String,
    private val approved: Boolean,
    private val highlight: String,
    private val viewModel: AppViewModel,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        AccountUiUtils.statusIcon(icon, null, Modifier.size(38.dp), iconTint)
        Text(text = localize(title), style = MaterialTheme.typography.headlineMedium)
        Text(text = localize(body), color = AppTheme.colorMuted)
        // The hint appears only when the verification is not approved.
        if (!approved) AccountUiUtils.hint(highlight)
        // "approved" and "rejected" pick their action regardless of the approved flag. Any other
        // value offers verification when approved and a support button otherwise.
        when (highlight) {
            "approved" -> AccountUiUtils.actionButton(
                "Continue to banking",
                { viewModel.resetTransferForm() },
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
                    { viewModel.resetKycForm() },
                    Modifier.fillMaxWidth(),
                    iconRes = 2131230845,
                )
            } else {
                AccountUiUtils.textButton(
                    "Contact Support",
                    { viewModel.resetLoanForm() },
                    Modifier.fillMaxWidth(),
                    2131230866,
                )
            }
        }
        // Logout is offered in every state.
        TextButton(onClick = { viewModel.logout() }) { LogoutLabel() }
    }
}
