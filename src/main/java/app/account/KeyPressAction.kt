/*
 * Handles one key press as a no-argument callback. Kind 0 forwards the key to the action, except
 * backspace, which trims the text held in the shared state. Every other kind forwards the key and
 * then sets the state to false.
 */
package app.account

import androidx.compose.runtime.MutableState

class KeyPressAction(
    val action: (String) -> Unit,
    val key: String,
    val state: MutableState<Any?>,
    val kind: Int
) : () -> Unit {

    /**
     * The secondary constructor always uses kind 0.
     */
    constructor(key: String, action: (String) -> Unit, state: MutableState<Any?>) : this(action, key, state, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The backspace key edits the text held in the state instead of being forwarded
                if (key == "⌫") {
                    // Requires the state to hold a String, so a null or non-String value throws
                    // ClassCastException; on an empty string dropLast leaves it empty.
                    state.value = (state.value as String).dropLast(1)
                } else {
                    action.invoke(key)
                }
            }
            1 -> {
                action.invoke(key)
                state.value = false
            }
            else -> {
                action.invoke(key)
                state.value = false
            }
        }
    }
}
