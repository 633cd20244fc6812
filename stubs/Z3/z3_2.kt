// Stand-in for the shrunk build's name of androidx.compose.ui.draw.ClipKt.
package Z3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object z3_2 {
    /** clip(shape). */
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
