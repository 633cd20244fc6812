// Stand-in for the shrunk build's invented name of a recorder's controller of its active source (CameraX video).
package recording

open class SourceController {
    @JvmField var activeSource: session.StreamSource? = null

    /** Drops the active source. */
    open fun resetSource() {
        activeSource = null
    }
}
