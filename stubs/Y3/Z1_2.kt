// Stand-in for the shrunk build's name of CameraX's Logger (androidx.camera.core.Logger): hands on
// to android.util.Log.
package Y3

import android.util.Log

object Z1_2 {
    /** Logs a debug message. */
    @JvmStatic
    fun a(tag: String, message: String) {
        // Unlike CameraX's Logger, this logs without first checking the level.
        Log.d(tag, message)
    }

    /** isLogLevelEnabled: whether messages of [level] are logged for [tag]. */
    @JvmStatic
    fun e(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)

    /** Logs a warning. */
    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}
