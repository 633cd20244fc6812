// Stand-in for the shrunk build's invented names of androidx.compose.foundation.layout:
// Row and Column measure policies, Box, Spacer and the layout scopes; sizes in dp travel as plain
// numbers.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Arrangement.spacedBy(space). */
fun FixedSpacing(space: Int) = B0.g_2(space)

object RowMeasurer {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        B0.Z_2.a(arrangement, verticalAlignment, composer, changed)
}

object ColumnComposable {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        B0.x_2.a(arrangement, alignment, composer, changed)
}

object ColumnLayout {
    /** Box(modifier) without content. */
    @JvmStatic
    fun place(modifier: Modifier, composer: Composer, changed: Int) = B0.q_2.a(modifier, composer, changed)
}

object SpacerComposable {
    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = B0.c_2.b(composer, modifier)
}
