// Stand-in for the shrunk build's invented names of androidx.compose.foundation.shape: the shape type
// and its factories; sizes in dp travel as plain numbers.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object BorderStroke {
    /** RoundedCornerShape(radius). */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** CircleShape: the pill of the label badge that the callers draw with it. */
    @JvmStatic
    fun defaultShape(): Shape = CircleShape
}
