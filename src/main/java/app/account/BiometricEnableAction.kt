/*
 * Acts as a click callback: it asks the view model for a biometric cipher, then either posts an
 * error to shared Compose state or opens a strong-biometric prompt with that cipher.
 */
package app.account

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState

/**
 * Starts biometric enrollment: shows the prompt with a freshly created cipher, or reports
 * [errorMessage] when no cipher could be created.
 */
internal class BiometricEnableAction(
    private val viewModel: AccountViewModel,
    private val title: String,
    private val subtitle: String,
    private val negativeText: String,
    private val prompt: BiometricPrompt?,
    private val errorState: MutableState<String?>,
    private val errorMessage: String,
) : () -> Unit {
    override fun invoke() {
        // Clearing first keeps an earlier failure's message from showing during a new attempt.
        errorState.value = null
        val cipher = viewModel.createBiometricCipher()
        if (cipher == null) {
            errorState.value = errorMessage
        } else {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setNegativeButtonText(negativeText)
                .build()
            // When prompt is null, nothing is shown and no error is set.
            prompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }
}
