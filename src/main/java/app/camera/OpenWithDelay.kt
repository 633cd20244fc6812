package app.camera

import kotlinx.coroutines.delay

class OpenWithDelay(
    private val manager: CameraManager
) {
    suspend operator fun invoke() {
        manager.signal.await()
        // Waits a fixed two seconds after the manager's signal before returning.
        delay(2000)
    }
}
