// Stand-in for the shrunk build's names of androidx.compose.ui.graphics.drawscope: DrawScope (its
// drawing calls are companion extensions in the callers' package) and Stroke; sizes travel as packed
// Long values, as in lowered code.
package n1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join) with the default mask (bit 0 width ... bit 4 pathEffect). */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // No pathEffect can be passed, so bit 4 of the mask changes nothing and every stroke has none,
    // Stroke's own default. A cap or join above 2 throws IndexOutOfBoundsException.
    return Stroke(
        width = if (given(0)) width else Stroke.HairlineWidth,
        miter = if (given(1)) miter else Stroke.DefaultMiter,
        cap = if (given(2)) listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap] else Stroke.DefaultCap,
        join = if (given(3)) listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join] else Stroke.DefaultJoin,
    )
}
