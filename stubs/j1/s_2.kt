// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusTargetNode, internal to
// Compose UI: a modifier node that holds a focus state.
package j1

open class s_2 : e1.q_2() {
    /** The focus state this target holds. */
    @JvmField
    var state: r_2 = r_2.Inactive

    /** canFocus of the target's focus properties. */
    @JvmField
    var canFocus = true

    /** focusState. */
    fun K0(): r_2 = state

    /** invalidateFocus: a focused target that can no longer take focus gives it up. */
    fun L0() {
        // Only this target turns Inactive, and canFocus is read as set. Compose's invalidateFocus
        // rereads the focus properties and clears the owner's focus, ancestors included.
        if (state.isFocused && !canFocus) state = r_2.Inactive
    }
}
