/*
 * Lets the credit application cards reach the shared summary row, status badge and icon through
 * one object, and decides which biometric errors need no message.
 */
package app.account

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The shared pieces of the credit application cards, as their lowered code calls them. */
object Components {
    fun labeledValue(label: String, value: String, composer: Composer, changed: Int) = SummaryRow(label, value, composer, changed)

    fun statusBadge(status: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        StatusBadge(status, modifier, composer, changed, default)

    fun icon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /** A prompt the user closed himself (its Cancel button or back): nothing to tell him. */
    fun isErrorCode(code: Int) = code == BiometricPrompt.ERROR_NEGATIVE_BUTTON || code == BiometricPrompt.ERROR_USER_CANCELED

    /**
     * The call names its package because a plain formatMoney here would resolve to this member and
     * call itself forever.
     */
    @JvmStatic fun formatMoney(currency: String, amount: Double) = app.account.formatMoney(currency, amount)
}
