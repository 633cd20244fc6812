// Stand-in for the shrunk build's name of androidx.biometric.BiometricPrompt.CryptoObject built
// from a cipher.
package A

import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher

class V_2(cipher: Cipher) : BiometricPrompt.CryptoObject(cipher)
