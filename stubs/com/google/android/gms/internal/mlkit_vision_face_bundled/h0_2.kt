// Stand-in for the shrunk build's name of the transport runtime's Logging: debug and error messages under
// the "TRuntime." tag prefix.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.util.Log

object h0_2 {
    /** Logs [format] with [arg] at debug level. */
    @JvmStatic
    fun a(tag: String, format: String, arg: Any?) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
    }

    /** Logs an error. */
    @JvmStatic
    fun b(tag: String, message: String, error: Throwable) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, error)
    }
}
