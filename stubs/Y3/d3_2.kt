// Stand-in for the shrunk build's name of androidx.compose.ui.text.font.FontKt.
package Y3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object d3_2 {
    /** Font(resId, weight). */
    @JvmStatic
    fun a(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
