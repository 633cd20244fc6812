// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusStateImpl, internal there:
// the focus state of a focus target.
package j1

import androidx.compose.ui.focus.FocusState

enum class r_2 : FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    override val isFocused: Boolean get() = this == Active || this == Captured

    override val hasFocus: Boolean get() = this != Inactive

    override val isCaptured: Boolean get() = this == Captured
}
