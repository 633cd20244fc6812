package app.camera

import app.camera.events.CameraSignal
import app.camera.events.CameraUpdate
import app.camera.events.Refresh
import kotlinx.coroutines.flow.FlowCollector

class StateListener(private val kind: Int, private val owner: SessionOwner) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 forwards only signals and updates; other values are dropped.
            0 -> when (value) {
                is CameraSignal -> {
                    // check throws IllegalStateException when an event names a different camera.
                    check(value.cameraId == owner.camera.id)
                    SessionOwner.onEvent(owner, value)
                }
                is CameraUpdate -> {
                    check(value.cameraId == owner.camera.id)
                    SessionOwner.onEvent(owner, value)
                }
                else -> {}
            }
            else -> SessionOwner.onEvent(owner, Refresh)
        }
    }
}
