// Stand-in for the shrunk build's name of androidx.compose.ui.graphics.ColorKt; colours travel as
// their packed Long value, as in lowered code.
package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object E_2 {
    /** Color(argb as Long). */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb as Int). */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()
}
