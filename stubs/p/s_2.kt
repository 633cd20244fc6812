// Stand-in for the shrunk build's name of androidx.biometric.BiometricPrompt, whose callers
// authenticate under the short name a.
package p

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

class s_2(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback) : BiometricPrompt(activity, callback) {
    /** authenticate(promptInfo, cryptoObject). */
    fun a(promptInfo: r_2, cryptoObject: CryptoObject) = authenticate(promptInfo.info!!, cryptoObject)
}
