// Stand-in for the shrunk build's name of androidx.compose.foundation.shape.RoundedCornerShapeKt.
package I0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape. */
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(size.dp). */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
