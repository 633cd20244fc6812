// Stand-in for the shrunk build's merged class of androidx.compose.ui.graphics ColorKt and
// RectangleShapeKt; colours travel as their packed Long value, as in lowered code.
package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object E_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb as Long). */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb as Int). */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** toArgb(). */
    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
