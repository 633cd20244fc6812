// Stand-in for the shrunk build's merged onDispose results of Compose's effects (foundation's
// WindowInsetsHolder and androidx.compose.ui.platform.AndroidCompositionLocals, internal there):
// kind 2 lets go of a view's insets listener when its last user leaves (decrementAccessors),
// kinds 3 and 4 unregister the resource caches' component callbacks.
package app.account

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class ElementMapper(private val kind: Int, private val owner: Any, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> {
                val holder = owner as B0.i0_2
                val view = target as View
                holder.t--
                if (holder.t == 0) {
                    s2.A_2.h(view, null)
                    s2.H_2.k(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            else -> (owner as Context).applicationContext.unregisterComponentCallbacks(target as ComponentCallbacks)
        }
    }
}
