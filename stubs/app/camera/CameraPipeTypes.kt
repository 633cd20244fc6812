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

/** The camera manager's signal that its cameras may be opened again, and the controller that opens them. */
class CameraManager(val signal: CompletableDeferred<Unit>, val controller: Any? = null)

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

/** A camera device's callbacks, with the failure to open it. */
abstract class StateCallback : android.hardware.camera2.CameraDevice.StateCallback() {
    abstract fun onFailure(camera: CameraDevice?, failure: CameraFailure)
}

enum class ErrorType { CAMERA2_EXCEPTION }

/** Why a camera failed to open: the kind of failure, its camera error and the exception. */
data class CameraFailure(val type: ErrorType, val error: app.camera.common.CameraError, val cause: Throwable?)

/** A camera's state, as a camera controller's state flow gives it. */
abstract class CameraState

object CameraStateOpening : CameraState()

object CameraStateClosed : CameraState()

class CameraStateError(val cause: Throwable?) : CameraState()

class CameraStateFailed(val cause: Throwable?) : CameraState()

/** A controller of one camera: the flow of its states, and the release of the camera. */
class CameraController(val cameraStates: kotlinx.coroutines.flow.Flow<Any?>) {
    var released = false
        private set

    fun release() {
        released = true
    }
}

/** What waiting on a controller gave: the controller still held, or the cause of its end, and the kind of end. */
data class CameraWaitResult(val controller: CameraController?, val cause: Throwable?, val kind: Int)

/** The predicate that CameraStateLambda waits with: a state that ends the camera (kind 2). */
class CameraStateProbe(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) :
    Function2<Any?, kotlin.coroutines.Continuation<Boolean>, Any?> {
    override fun invoke(state: Any?, continuation: kotlin.coroutines.Continuation<Boolean>): Any? =
        if (kind == 2) state is CameraStateClosed || state is CameraStateError || state is CameraStateFailed else state !is CameraStateOpening
}

/** An earlier open of a camera that a retry starts from. */
class OpenAttempt(val cameraId: String)

/**
 * The retrying open of a camera that RetryContinuation resumes. The app's cameras are opened by
 * CameraX itself, so no open is retried here: it gives no further attempt (null).
 */
class CameraOpenRetry {
    fun perform(cameraId: Any?, state: Any?, callback: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = null
}

/** The setup of a camera's session that a SessionWaiter starts; the app's sessions are set up by CameraX, so it has no step of its own. */
class SessionSetup(val env: AppEnvironment, val id: String, val waiter: SessionWaiter) {
    suspend fun run() = Unit
}

/** The camera threads and the handler of their failures in the app's environment. */
internal val AppEnvironment.io get() = app.threading.ThreadConfig(kotlinx.coroutines.Dispatchers.Default)
internal val AppEnvironment.exceptionHandler: (kotlin.coroutines.CoroutineContext, Throwable) -> Unit
    get() = { _, e -> android.util.Log.w("CXCP", "Camera task failed", e) }

/** The camera metadata by key, from the camera's characteristics. */
class CameraMetadataImpl(private val characteristics: android.hardware.camera2.CameraCharacteristics) : z.r_2 {
    fun <T> c(key: android.hardware.camera2.CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}

/** The holder of the camera manager whose availability callbacks are registered. */
class CameraHolder(val cameraManager: android.hardware.camera2.CameraManager)

typealias AvailabilityCallback = android.hardware.camera2.CameraManager.AvailabilityCallback
typealias CameraAvailabilityCallback = android.hardware.camera2.CameraManager.AvailabilityCallback

/** An event of a camera that a callback is handed. */
class Event(val cameraId: String)

fun interface ValueCallback {
    fun invoke(event: Event)
}
