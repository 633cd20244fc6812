// Stand-in for the shrunk build's name of CameraX camera2's option key for a capture request key
// (Camera2ImplConfig.createCaptureRequestOption).
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.hardware.camera2.CaptureRequest

object Z_2 {
    @JvmStatic
    fun a(key: CaptureRequest.Key<*>): Any = "camera2.captureRequest.option." + key.name
}
