// Stand-in for the shrunk build's names of androidx.compose.ui.graphics path and brush factories
// (AndroidPath_androidKt.Path and the linear gradient); offsets travel as packed Long values.
package l1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

object i {
    /** Path(). */
    @JvmStatic
    fun a(): Path = Path()
}

/** The linear gradient brush from [start] to [end]. */
fun y_2(colors: List<Color>, start: Long, end: Long): Brush = Brush.linearGradient(colors, offset(start), offset(end))

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
