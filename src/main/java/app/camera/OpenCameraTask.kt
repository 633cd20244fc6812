package app.camera

import android.util.Log
import app.camera.common.CameraError
import app.camera.common.Redact
import app.session.AppController
import com.google.android.gms.internal.mlkit_vision_face_bundled.o4

class OpenCameraTask(
    private val manager: CameraManager,
    private val cameraId: String,
    private val callback: StateCallback
) {
    suspend fun run(): Any? {
        // Exceptions from openCamera are logged and handled here, not propagated.
        try {
            val controller = manager.controller as AppController
            controller.openCamera(cameraId, callback)
        } catch (e: Exception) {
            Log.w("CXCP", "Failed to open ${Redact.format(cameraId)}", e)
            val errorCode = o4.a(e)
            // A zero code skips the callback, but the failure is still logged.
            if (errorCode != 0) {
                callback.onFailure(null, CameraFailure(ErrorType.CAMERA2_EXCEPTION, CameraError(errorCode), e))
            }
            o4.a(e)
        }
        // Always returns null, whether the open succeeded or failed.
        return null
    }
}
