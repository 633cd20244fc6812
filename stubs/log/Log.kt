// Stand-in for the shrunk build's invented name of CameraX's Logger as its merged code calls it: hands on to android.util.Log.
package log

import android.util.Log

/**
 * Logs every call. CameraX's Logger first drops messages below its minimum log level.
 */
fun warn(tag: String, message: String) {
    Log.w(tag, message)
}

fun error(tag: String, message: String, error: Throwable) {
    Log.e(tag, message, error)
}
