package app.camera

import com.soldevo.mobile.MainActivity

/** A callback bound to the activity; [kind] 2 runs once the screen has handled the push route, and clears it. */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.pushRoute.value = null
    }
}
