// Stand-in for the shrunk build's name of ComponentActivity's fallback of the back-press dispatcher
// (kind 1): with no callback enabled, the activity finishes.
package b

import android.app.Activity

class c_2(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        activity.finishAfterTransition()
    }
}
