// Stand-in for the shrunk build's names of androidx.compose.ui.geometry.Offset (boxed) and of
// Rect's companion (Rect.Zero).
package k1

import androidx.compose.ui.geometry.Rect

object c_2 {
    /** Rect.Zero. */
    @JvmField
    val e: Rect = Rect.Zero
}
