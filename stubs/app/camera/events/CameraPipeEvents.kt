// Stand-ins for the shrunk build's invented names of CameraX camera-pipe's camera events: plain types
// with the members its merged code uses.
package app.camera.events

/** A signal from the camera [cameraId]. */
data class CameraSignal(val cameraId: String)

/** An update of the camera [cameraId]. */
data class CameraUpdate(val cameraId: String)

/** A request to look at the camera's state again. */
object Refresh
