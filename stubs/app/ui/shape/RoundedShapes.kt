// Stand-in for the shrunk build's invented name of androidx.compose.foundation.shape.RoundedCornerShapeKt.
package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    /** RoundedCornerShape(radius), radius in dp. */
    @JvmStatic
    fun of(radius: Float): RoundedCornerShape = I0.e_2.b(radius)
}
