package app.camera

import kotlinx.coroutines.CompletableDeferred

class WaitForSignal(
    val signal: CompletableDeferred<Unit>
) {
    /**
     * Suspends until the signal completes, and rethrows if it completes exceptionally.
     */
    suspend operator fun invoke() {
        signal.await()
    }
}
