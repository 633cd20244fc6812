package app.account

import androidx.compose.runtime.MutableState
import javax.crypto.Cipher

/**
 * Sets the target state to null when the view model accepts the cipher, otherwise to the fallback value.
 */
class CryptoResultSetter(
    val authState: AccountViewModel,
    val fallbackValue: String,
    val target: MutableState<String?>,
    val kind: Int,
) : Function1<Any, Unit> {

    /**
     * p1 must be a Cipher, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        val cipher = p1 as Cipher
        // Both branches run the same code, so kind has no effect on the result.
        when (kind) {
            0 -> {
                target.value = if (authState.enableBiometric(cipher)) {
                    null
                } else {
                    fallbackValue
                }
            }

            else -> {
                target.value = if (authState.enableBiometric(cipher)) {
                    null
                } else {
                    fallbackValue
                }
            }
        }
    }
}
