// Stand-in for the shrunk build's name of androidx.compose.ui.graphics.Color, whose values lowered
// code keeps as packed Long values: b = Black, c = White, f = Transparent.
package l1

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    /** copy(alpha = alpha). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The boxed Color of a packed value. */
    operator fun invoke(color: Long): Color = Color(color.toULong())
}
