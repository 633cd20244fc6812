package app.camera

class ObserveState(private val owner: SessionOwner) {
    suspend operator fun invoke() {
        val flow = owner.cameraState.events
        // Suspends until the events flow ends or the caller is cancelled.
        flow.collect(StateListener(0, owner))
    }
}
