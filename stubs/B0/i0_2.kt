// Stand-in for the shrunk build's name of androidx.compose.foundation.layout.WindowInsetsHolder,
// internal to foundation: the last window insets of a view, the listener that receives them and the
// count of users that keep the listener attached.
package B0

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class i0_2 {
    /** The insets the view got last; null before any arrived. */
    @JvmField
    var insets: WindowInsetsCompat? = null

    /** accessCounter. */
    @JvmField
    var t = 0

    /** insetsListener. */
    @JvmField
    val u = InsetsListener()

    /** Takes the insets of the view and of each animation step. */
    inner class InsetsListener :
        WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener,
        View.OnAttachStateChangeListener {
        // Stores the insets at once and returns them unconsumed. Compose's listener defers them
        // while an animation is prepared or running, and may return CONSUMED.
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            insets = windowInsets
            return windowInsets
        }

        override fun onProgress(windowInsets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
            insets = windowInsets
            return windowInsets
        }

        override fun onViewAttachedToWindow(view: View) = ViewCompat.requestApplyInsets(view)

        override fun onViewDetachedFromWindow(view: View) {}
    }
}
