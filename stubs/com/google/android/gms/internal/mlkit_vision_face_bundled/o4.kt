// Stand-in for the shrunk build's name of CameraX camera-pipe's mapping of a camera open's exception
// to a camera error code (0 when the exception names no camera error).
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.hardware.camera2.CameraAccessException

object o4 {
    @JvmStatic
    fun a(e: Throwable): Int = when (e) {
        is CameraAccessException -> when (e.reason) {
            CameraAccessException.CAMERA_IN_USE -> 1
            CameraAccessException.MAX_CAMERAS_IN_USE -> 2
            CameraAccessException.CAMERA_DISABLED -> 3
            CameraAccessException.CAMERA_ERROR -> 4
            CameraAccessException.CAMERA_DISCONNECTED -> 6
            else -> 0
        }
        is IllegalArgumentException -> 7
        is SecurityException -> 8
        else -> 0
    }
}
