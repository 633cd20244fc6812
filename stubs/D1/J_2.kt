// Stand-in for the shrunk build's name of Compose UI's bounds provider of a bring-into-view request:
// the rectangle to bring into view, in the child's coordinates, or null.
package D1

import androidx.compose.ui.geometry.Rect

fun interface J_2 {
    fun invoke(): Rect?
}
