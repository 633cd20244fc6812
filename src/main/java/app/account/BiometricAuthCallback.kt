/*
 * Forwards a BiometricPrompt outcome into two Compose state holders. A success hands over the
 * authenticated cipher, and an error passes its code and text on. The lambdas are read from state
 * at callback time, so replacing them takes effect on the next callback.
 */
package app.account

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import javax.crypto.Cipher

internal class BiometricAuthCallback(
    private val onSuccess: MutableState<(Cipher) -> Unit>,
    private val onError: MutableState<(Int, String) -> Unit>
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError.value(errorCode, errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher
        if (cipher != null) {
            onSuccess.value(cipher)
        } else {
            // A success that carries no cipher is reported through the error lambda with code 2.
            onError.value(2, "Missing biometric crypto session")
        }
    }
}
