// Part of the stand-ins for the shrunk build's material3 names: Surface and HorizontalDivider
// (androidx.compose.material3), run with the composer of lowered code. Colours travel as packed
// Long values and sizes in dp as plain numbers; a parameter whose default bit is set takes the
// real default.
package P0

import O1.color
import S0.content
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
@Suppress("UNCHECKED_CAST")
fun surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any, composer: Composer, mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    composer.content {
        val surfaceColor = if (given(2)) color(color) else MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (given(0)) modifier ?: Modifier else Modifier,
            shape = if (given(1)) shape ?: RectangleShape else RectangleShape,
            color = surfaceColor,
            contentColor = if (given(3)) color(contentColor) else contentColorFor(surfaceColor),
            tonalElevation = if (given(4)) tonalElevation.dp else 0.dp,
            shadowElevation = if (given(5)) shadowElevation.dp else 0.dp,
            border = if (given(6)) border else null,
            content = content as @Composable () -> Unit,
        )
    }
}

/** HorizontalDivider(modifier, thickness, color). */
fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, mask: Int) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    composer.content {
        HorizontalDivider(
            modifier = if (given(0)) modifier ?: Modifier else Modifier,
            thickness = if (given(1)) thickness.dp else DividerDefaults.Thickness,
            color = if (given(2)) color(color) else DividerDefaults.color,
        )
    }
}
