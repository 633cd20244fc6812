/*
 * Handles a keyboard action by clearing focus from the focused element. Every index value,
 * including ones outside 0 to 4, takes this same path.
 */
package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val index: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(actions: KeyboardActionScope) {
        when (index) {
            0 -> focusManager.clearFocus()
            1 -> focusManager.clearFocus()
            2 -> focusManager.clearFocus()
            3 -> focusManager.clearFocus()
            4 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
