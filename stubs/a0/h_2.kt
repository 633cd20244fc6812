// Stand-in for the shrunk build's name of CameraX's capture result that carries a tag bundle and a
// timestamp (androidx.camera.core.impl).
package a0

class h_2(
    /** A capture result it wraps, or null. */
    @JvmField val captureResult: Any?,
    @JvmField val tagBundle: M.V0_2,
    @JvmField val timestamp: Long,
)
