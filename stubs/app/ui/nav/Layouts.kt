// Stand-in for the shrunk build's invented names of androidx.compose.foundation layout and lazy list
// types: the scopes, the Row measure policy, Spacer and PaddingValues; sizes in dp travel as plain
// numbers.
package app.ui.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** PaddingValues(start, top, end, bottom). */
fun PaddingInsets(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = B0.V_2(start, top, end, bottom)

object Arrangements {
    @JvmField
    val start = androidx.compose.foundation.layout.Arrangement.Start
}

object BoxMeasurer {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        B0.Z_2.a(arrangement, verticalAlignment, composer, changed)
}

object SpacerComposable {
    /** Spacer(modifier). */
    @JvmStatic
    fun render(composer: Composer, modifier: Modifier) = B0.c_2.b(composer, modifier)
}
