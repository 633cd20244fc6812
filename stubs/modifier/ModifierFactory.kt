// Stand-in for the shrunk build's invented names of Compose UI modifiers and alignments
// (androidx.compose.ui): each is only another name of the real one.
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ModifierFactory {
    /** materializeModifier. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = e1.a_2.c(composer, modifier)
}

object Alignments {
    /** The vertical alignment of the rows, given explicitly by the callers: CenterVertically. */
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically

    /** The horizontal alignment of the columns, left at the default: Start. */
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start
}
