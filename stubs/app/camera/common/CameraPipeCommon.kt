// Stand-ins for the shrunk build's invented names of CameraX camera-pipe's shared types (its camera
// error codes and the redaction of ids in logs): plain types with the members its merged code uses.
package app.camera.common

/** A camera error by its code. */
data class CameraError(val code: Int)

object Redact {
    /** An id as logs show it: its length, not its text. */
    fun format(value: String) = "<${value.length} chars>"
}
