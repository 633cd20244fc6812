package app.account

/**
 * Equality of completed relies on JSONObject equality, which org.json does not override.
 */
data class LivenessUiState(
    val centerReady: Boolean,
    val completed: Set<org.json.JSONObject>,
    val message: String
)
