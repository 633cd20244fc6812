// Stand-in for the shrunk build's invented names of androidx.compose.material3: Surface,
// buttons, divider and the button colours. Colours travel as packed Long
// values and sizes in dp as plain numbers; the default masks follow the real parameter order.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object CardSurface {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @JvmStatic
    fun draw(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = P0.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, mask)
}

object DividerLine {
    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun draw(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        P0.divider(modifier, thickness, color, composer, mask)
}

/**
 * The elevation given to button is dropped: null goes on with the mask's elevation bit (0x20) set,
 * as if the caller gave none. material3's Button draws with the elevation it is handed.
 */
object ButtonWidget {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: Any?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = P0.o1_2.b(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content as Function3<*, *, *, *>, composer, changed, mask or 0x20)

    /** IconButton(onClick, modifier, enabled, colors, content). */
    @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, mask: Int) =
        P0.o1_2.d(onClick, modifier, enabled, colors, content as Function2<*, *, *>, composer, changed, mask)
}

object ButtonDefaultsHolder {
    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor). */
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, mask: Int): ButtonColors =
        P0.buttonColors(containerColor, contentColor, disabledContainerColor, composer, mask)
}
