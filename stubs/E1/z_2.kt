// Stand-in for the shrunk build's name of androidx.compose.ui.platform.AndroidComposeView, internal
// to Compose UI: a view group whose focused rectangle its focus owner can ask for.
package E1

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

open class z_2(context: Context) : FrameLayout(context) {
    /** onFetchFocusRect: the bounds, in window coordinates, of this view when it is focused, else of its focused descendant; null when none holds focus. */
    fun w(): Rect? = (if (isFocused) this else findFocus())?.let { boundsInWindow(it) }

    private fun boundsInWindow(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        return Rect(left, top, left + view.width, top + view.height)
    }
}
