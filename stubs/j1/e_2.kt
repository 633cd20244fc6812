// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusEventModifierNode: a node
// told about focus changes.
package j1

import androidx.compose.ui.focus.FocusState

interface e_2 {
    /** onFocusEvent: the focus state of the nearest focus target changed to [focusState]. */
    fun M(focusState: FocusState)
}
