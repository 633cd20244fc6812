/*
 * Acts as a result callback that copies the stored value into target only when
 * Components.isErrorCode rejects the code, and ignores message.
 */
package app.account

class CanItemNone(
    val value: String,
    val target: androidx.compose.runtime.MutableState<String>,
    val variant: Int,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        when (variant) {
            0 -> {
                // On an error code, target keeps its previous value.
                if (!Components.isErrorCode(code)) {
                    target.value = value
                }
            }
            else -> {
                if (!Components.isErrorCode(code)) {
                    target.value = value
                }
            }
        }
    }
}
