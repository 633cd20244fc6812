// Stand-in for the shrunk build's invented name of CameraX's log check: hands on to android.util.Log.
package common

import android.util.Log

object LogUtils {
    fun isLoggable(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)
}
