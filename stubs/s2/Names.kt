// Stand-in for the shrunk build's names of androidx.core.view.ViewCompat's listener setters; each
// hands on to the real member.
package s2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

object A_2 {
    /** setOnApplyWindowInsetsListener. */
    @JvmStatic
    fun h(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object H_2 {
    /** setWindowInsetsAnimationCallback. */
    @JvmStatic
    fun k(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
