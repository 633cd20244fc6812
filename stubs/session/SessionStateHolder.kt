// Stand-in for camera-pipe's internal holder of a capture session's settings (CameraX), which R8
// merged into CallbackAdapter's last case: plain state with the members that case reads.
package session

import kotlinx.coroutines.flow.MutableStateFlow

class SessionStateHolder {
    val configState = MutableStateFlow(SessionConfigState(false))
    val graphConfig = MutableStateFlow<GraphConfig?>(null)
    val sessionParameters = MutableStateFlow<Map<Any, Any?>>(emptyMap())
    val extraParameters = MutableStateFlow<Map<Any, Any?>>(emptyMap())
}

/** Whether the session's graph config applies. */
class SessionConfigState(private val enabled: Boolean) {
    fun isEnabled() = enabled
}

/** The session's graph config: its operating mode (0 normal, 1 high speed, others custom). */
class GraphConfig(val operatingMode: Int)
