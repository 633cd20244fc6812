// Stand-in for the shrunk build's invented names of androidx.compose.foundation.layout: arrangements,
// Row and Column measure policies, Spacer, weight and the layout scopes; sizes in dp travel as plain
// numbers.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Arrangement.spacedBy(space). */
fun FixedSpacing(space: Float) = B0.g_2(space)

object Arrangement {
    @JvmField
    val start = androidx.compose.foundation.layout.Arrangement.Start

    @JvmField
    val top = androidx.compose.foundation.layout.Arrangement.Top
}

object Arrangements {
    @JvmField
    val forRow = androidx.compose.foundation.layout.Arrangement.Start

    @JvmField
    val forColumn = androidx.compose.foundation.layout.Arrangement.Top
}

object RowComposable {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun policy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        B0.Z_2.a(arrangement, alignment, composer, changed)
}

object RowMeasurer {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        B0.Z_2.a(arrangement, alignment, composer, changed)
}

object ColumnComposable {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun policy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        B0.x_2.a(arrangement, alignment, composer, changed)
}

object ColumnMeasurer {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        B0.x_2.a(arrangement, alignment, composer, changed)
}

object SpacerComposable {
    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = B0.c_2.b(composer, modifier)

    @JvmStatic
    fun emit(composer: Composer, modifier: Modifier) = B0.c_2.b(composer, modifier)
}

object ButtonScope {
    /** RowScope.weight(weight). */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = B0.c0_2.a(modifier, weight)
}

object WeightModifier {
    /** RowScope.weight(weight). */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = B0.c0_2.a(modifier, weight)
}
