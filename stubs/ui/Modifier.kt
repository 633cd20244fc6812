// Stand-in for the shrunk build's invented names of Compose UI modifiers and alignments
// (androidx.compose.ui): each is only another name of the real one.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

typealias Modifier = androidx.compose.ui.Modifier

object ModifierFactory {
    /** materializeModifier. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = e1.a_2.c(composer, modifier)
}

object Alignments {
    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val startHorizontally: Alignment.Horizontal = Alignment.Start
}
