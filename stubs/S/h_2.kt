// Stand-in for the shrunk build's name of CameraX's ScreenFlashWrapper, internal there: its lock, the
// pending listener and apply.
package S

abstract class h_2 {
    @JvmField val b = Any()
    @JvmField var d: Any? = null

    /** Applies the screen flash. */
    abstract fun c()
}
