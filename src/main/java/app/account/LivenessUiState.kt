package app.account

/**
 * What the face scan shows: whether the face is centred and steady, the head turns done and the
 * message to the user.
 */
data class LivenessUiState(
    val centerReady: Boolean,
    val completed: Set<LivenessDirection>,
    val message: String
)
