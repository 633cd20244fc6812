// Stand-in for the shrunk build's name of androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList,
// internal to Compose UI: one resolved typeface in a list of the typefaces a paragraph resolved.
package A2

import androidx.compose.runtime.State

/**
 * Drops resolveResult; Compose's keeps it to detect stale fonts.
 */
class u_2(
    resolveResult: State<Any>,
    /** next: the typeface resolved before this one. */
    @JvmField val next: u_2?,
) {
    /** typeface: the value the font resolved to when this entry was made. */
    @JvmField
    val W: Any = resolveResult.value
}
