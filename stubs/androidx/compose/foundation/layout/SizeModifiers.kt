// Stand-in for the rebuild's readable name of androidx.compose.foundation.layout.SizeKt, as lowered
// code calls it: sizes in dp travel as plain numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    /** size(size). */
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** width(width). */
    fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** height(height). */
    fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
}
