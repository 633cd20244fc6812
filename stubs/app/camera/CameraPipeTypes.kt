// Stand-ins for the shrunk build's invented names of CameraX's camera-pipe internals (the camera
// controller's states, requests and sessions), which it renamed into app.camera: plain types with
// just the members that the merged library code in src/main/java/app/camera uses.
package app.camera

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

/** A camera controller's state; Idle when no camera is open or opening. */
abstract class State

object Idle : State()

/** An open camera, by its id. */
class CameraDevice(val id: String)

/** A request to the camera controller. */
abstract class CameraRequest

/** The camera manager's signal that its cameras may be opened again. */
class CameraManager(val signal: CompletableDeferred<Unit>)

/** A camera open that waits for its latch. */
class PendingOpen(val latch: CompletableDeferred<Unit>)

/** What opening a camera gave: the camera, or the error. */
data class OpenResult(val camera: CameraDevice?, val error: app.camera.common.CameraError?)

/** The owner of a camera's session: the camera, its state's events and the last event it took. */
class SessionOwner(val camera: CameraDevice, val cameraState: Events) {
    class Events(val events: Flow<Any?>)

    var lastEvent: Any? = null
        private set

    companion object {
        /** The owner takes [value], a signal, update or refresh of its camera. */
        @JvmStatic
        fun onEvent(owner: SessionOwner, value: Any?) {
            owner.lastEvent = value
        }
    }
}
