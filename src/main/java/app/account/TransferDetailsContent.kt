/*
 * Renders two card bodies as ColumnScope extensions: BiometricSignInContent draws the biometric
 * sign-in setting, and TransferDetailsContent draws one transfer entry. Both get all their values
 * through their constructors and read MutableState fields during composition, so a change to those
 * states recomposes them. The switch reflects viewModel.biometricEnabled and passes toggles to
 * DigitInputHandler. The transfer body puts the icon, labels and amount in one row, then adds
 * optional recipient and bank rows, then either a cancel button that writes the item into feedback
 * or a notice that it can no longer be cancelled.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * errorMessage is both passed to the switch handler and shown at the bottom of the card, so a
 * message stored there appears on the next recomposition; pendingChange is only forwarded to the
 * handler.
 */
internal class BiometricSignInContent(
    private val availability: BiometricStatus,
    private val context: Context,
    private val viewModel: AccountViewModel,
    private val canEnable: Boolean,
    private val errorMessage: MutableState<String?>,
    private val pendingChange: MutableState<Any?>,
) {
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .background(CardColors.iconBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                AccountUiUtils.icon(2131230865, null, Modifier.size(24.dp), CardColors.surface)
            }
            Spacer(modifier = Modifier.width(13.dp))
            // weight(1f) gives the text column all width left between the icon circle and the
            // switch, which keeps the switch at the trailing edge however long the description is.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    localize("Biometric sign-in"),
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    localize("Unlock the application with a strong fingerprint or supported face recognition. The 6-digit code remains available as a backup."),
                    color = CardColors.textMuted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The switch is controlled: checked always mirrors viewModel.biometricEnabled, and a
            // tap only calls DigitInputHandler(errorMessage, pendingChange, 1).invoke with the
            // requested value, so the thumb moves only once biometricEnabled itself changes.
            Switch(
                checked = viewModel.biometricEnabled,
                onCheckedChange = DigitInputHandler(errorMessage as MutableState<Any?>, pendingChange, 1)::invoke,
                // An enabled switch can always be turned off again.
                enabled = viewModel.biometricEnabled || canEnable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = CardColors.switchChecked,
                    checkedTrackColor = CardColors.surface,
                ),
            )
        }
        // Availability is matched by declaration order; the first state needs no hint.
        when (availability.ordinal) {
            0 -> Unit
            1 -> Text(
                localize("Add a fingerprint or face in Android settings before enabling this option."),
                color = CardColors.warning,
                style = MaterialTheme.typography.bodySmall,
            )
            2 -> Text(
                localize("Strong biometric authentication is not available on this device."),
                color = CardColors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
            3 -> Text(
                localize("Biometric authentication is temporarily unavailable."),
                color = CardColors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Only the NOT_ENROLLED state adds a full-width button, which opens the system security
        // settings screen through the context given to this class.
        if (availability == BiometricStatus.NOT_ENROLLED) {
            AccountUiUtils.actionButton(
                "Open biometric settings",
                { context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS)) },
                Modifier.fillMaxWidth(),
                2131230886,
            )
        }
        // Reading errorMessage.value here subscribes this content to the state, and the local copy
        // keeps the null check and the displayed text on the same value.
        val message = errorMessage.value
        if (message != null) {
            Text(
                message,
                color = CardColors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * icon picks the drawable and also decides whether recipient details appear; cancellable chooses
 * between the cancel button and the processing notice; feedback is the only state this content
 * writes.
 */
internal class TransferDetailsContent(
    private val icon: String,
    private val item: TransferItem,
    private val cancellable: Boolean,
    private val categoryLabel: String,
    private val destination: String,
    private val feedback: MutableState<TransferItem?>,
) {
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Unknown or empty keys fall back to the generic transfer drawable, e.g. "iban" gives
            // ic_iban while "card" gives ic_transfer.
            val iconRes = when (icon) {
                "conversion" -> R.drawable.ic_conversion
                "internal" -> R.drawable.ic_internal
                "iban" -> R.drawable.ic_iban
                else -> R.drawable.ic_transfer
            }
            AccountUiUtils.icon(iconRes, null, Modifier.size(27.dp), CardColors.surface)
            Spacer(modifier = Modifier.width(13.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    localize(categoryLabel),
                    softWrap = true,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Blank parts are dropped before joining with a middle dot: destination "Savings"
                // with reference "Rent" shows "Savings · Rent", "Savings" with a blank reference
                // shows "Savings", and two blank values show no subtitle at all.
                val filtered = listOf(destination, item.reference).filterNot { it.isBlank() }
                if (filtered.isNotEmpty()) {
                    Text(
                        filtered.joinToString(separator = " \u00B7 "),
                        color = CardColors.textMuted,
                        softWrap = true,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The purpose line and its spacer are added only for non-blank text, and at most
                // two lines are shown, with an ellipsis after that.
                if (!item.purpose.isBlank()) {
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        item.purpose,
                        color = CardColors.textMuted,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.End) {
                // The amount is always shown as an outflow: its absolute value is formatted and
                // prefixed with U+2212, so amounts of -25 and 25 both render as "−" followed by
                // amountText(currency, 25).
                val main = "\u2212" + AccountUiUtils.amountText(item.currency, Math.abs(item.amount))
                Text(
                    main,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(7.dp))
                AccountUiUtils.statusLabel(item.status)
            }
        }
        // Conversions never show recipient or bank rows; for other kinds the divider is drawn only
        // when at least one of the two values is non-blank, so no divider stands alone.
        if (icon != "conversion") {
            val recipient = item.recipientName
            val bank = item.bankName
            if (!recipient.isBlank() || !bank.isBlank()) {
                HorizontalDivider(color = CardColors.divider)
                if (!recipient.isBlank()) {
                    // The recipient name goes through formatRecipient, while the bank name is
                    // shown unchanged.
                    InfoRow("Recipient", AccountUiUtils.formatRecipient(recipient))
                }
                if (!bank.isBlank()) {
                    InfoRow("Bank", bank)
                }
            }
        }
        // Tapping only stores this item in feedback; this content does not cancel anything itself,
        // and whatever observes feedback acts on it.
        if (cancellable) {
            AccountUiUtils.actionButton(
                "Cancel pending transfer",
                { feedback.value = item },
                Modifier.fillMaxWidth(),
                R.drawable.ic_cancel,
            )
        } else if (item.status.equals("pending", ignoreCase = true) && !item.complianceState.isBlank()) {
            Text(
                localize("This transfer is already being processed and can no longer be cancelled from the app."),
                color = CardColors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
