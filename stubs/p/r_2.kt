// Stand-in for the shrunk build's name of androidx.biometric.BiometricPrompt.PromptInfo.Builder
// and of the PromptInfo it builds: callers set its fields and build it under the short name a.
package p

import androidx.biometric.BiometricPrompt

class r_2 {
    /** The title, the subtitle, the negative button's text and the allowed authenticators. */
    @JvmField var a: CharSequence? = null
    @JvmField var b: CharSequence? = null
    @JvmField var c: CharSequence? = null
    @JvmField var d: Int = 0

    /** The PromptInfo, once built. */
    var info: BiometricPrompt.PromptInfo? = null

    /** build(). */
    fun a(): r_2 = r_2().also {
        it.info = BiometricPrompt.PromptInfo.Builder().setTitle(a ?: "").setSubtitle(b).setNegativeButtonText(c ?: "")
            .setAllowedAuthenticators(d).build()
    }
}
