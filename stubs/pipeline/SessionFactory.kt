// Stand-in for camera-pipe's internal factory of capture sessions (CameraX), which R8 merged into
// CallbackAdapter's last case: it makes the session's description from what that case hands in.
package pipeline

import session.GraphConfig
import session.SessionTarget

class SessionFactory {
    /**
     * Builds no session: it returns its arguments as a list, with extraParameters winning over
     * sessionParameters on a shared key.
     */
    fun create(
        operatingMode: Int, graphConfig: GraphConfig?, highSpeed: Boolean, target: SessionTarget, callback: Any?,
        sessionParameters: Map<Any, Any?>, extraParameters: Map<Any, Any?>,
    ): Any = listOf(operatingMode, graphConfig, highSpeed, target, callback, sessionParameters + extraParameters)
}
