// Stand-in for the shrunk build's name of CameraX's session output configuration: its stream use
// case (c.T).
package M

class T0_2(@JvmField val c: StreamUseCase) {
    class StreamUseCase(@JvmField val T: Long)

    companion object {
        /** DEFAULT_STREAM_USE_CASE. */
        @JvmField
        val e = O0_2(androidx.camera.core.impl.SurfaceConfig.DEFAULT_STREAM_USE_CASE)
    }
}
