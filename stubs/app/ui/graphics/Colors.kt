// Stand-in for the shrunk build's invented names of androidx.compose.ui.graphics colours and shapes;
// colours travel as their packed Long value.
package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BaseColors {
    /** Color.Gray. */
    @JvmField
    val neutral: Long = Color.Gray.value.toLong()
}

object ColorUtils {
    /** copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = l1.q_2.b(alpha, color)
}

object TransitionTokens {
    @JvmField
    val rectangle: Shape = RectangleShape

    /** Color(argb). */
    @JvmStatic
    fun color(argb: Int): Long = l1.E_2.c(argb)
}
