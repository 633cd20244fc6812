// Stand-in for the shrunk build's name of androidx.camera.core.impl.CaptureConfig: a capture
// request's settings.
package M

class T_2(
    /** The tag bundle. */
    @JvmField val e: V0_2,
)
