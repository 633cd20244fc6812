package app.camera

import app.camera.common.Redact
import kotlinx.coroutines.CompletableDeferred

class RequestCloseById(val activeCameraId: String) : CameraRequest() {
    val cancelSignal = CompletableDeferred<Unit>()
    /**
     * The id goes through Redact.format instead of being printed as is.
     */
    override fun toString(): String = "RequestCloseById(${Redact.format(activeCameraId)})"
}
