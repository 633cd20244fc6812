// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusOwnerImpl, internal to
// Compose UI: the root focus target of an owner, its active target and the owner's clear-focus call.
package j1

class j_2(
    /** rootFocusNode. */
    @JvmField val f_2: s_2,
    /** onClearFocusForOwner: clears the focus of the owner's view. */
    @JvmField val c: () -> Any?,
) {
    /** activeFocusTargetNode; null when no target is active. */
    @JvmField
    var l: s_2? = null
}
