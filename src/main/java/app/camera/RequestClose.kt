package app.camera

/** Request to close the given active camera. */
data class RequestClose(val activeCamera: CameraDevice) : CameraRequest()
