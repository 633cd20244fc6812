// Part of the stand-ins for the shrunk build's material3 names: the button colour defaults
// (androidx.compose.material3 ButtonDefaults and IconButtonDefaults), run with the composer of
// lowered code; colours travel as their packed Long value.
package P0

import O1.color
import S0.content
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** IconButtonDefaults.iconButtonColors(containerColor). */
fun iconButtonColors(containerColor: Long, composer: Composer): IconButtonColors {
    var colors: IconButtonColors? = null
    composer.content { colors = IconButtonDefaults.iconButtonColors(containerColor = color(containerColor)) }
    return colors!!
}

/**
 * ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor) with the default
 * mask (bit 0 containerColor ... bit 3 disabledContentColor).
 */
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, mask: Int): ButtonColors {
    fun given(bit: Int, value: Long) = if (mask and (1 shl bit) == 0) color(value) else Color.Unspecified
    var colors: ButtonColors? = null
    composer.content {
        // Mask bit 3 is never read, so disabledContentColor always keeps the theme default, while
        // the real buttonColors takes a given one.
        val defaults = ButtonDefaults.buttonColors()
        colors = defaults.copy(
            containerColor = given(0, containerColor), contentColor = given(1, contentColor),
            disabledContainerColor = given(2, disabledContainerColor),
        )
    }
    return colors!!
}

object q_2 {
    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor). */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, mask: Int): ButtonColors =
        buttonColors(containerColor, contentColor, disabledContainerColor, composer, mask)
}
