// Stand-in for the shrunk build's name of CameraX's video Quality (androidx.camera.video): each
// quality with its typical sizes, best first.
package d0

import android.util.Size

class f(val name: String, @JvmField val d: List<Size>) {
    override fun toString() = name

    companion object {
        @JvmField val e = f("SD", listOf(Size(720, 480), Size(640, 480)))
        @JvmField val HD = f("HD", listOf(Size(1280, 720)))
        @JvmField val FHD = f("FHD", listOf(Size(1920, 1080)))
        @JvmField val UHD = f("UHD", listOf(Size(3840, 2160)))

        /** Every quality, best first. */
        @JvmField val m = listOf(UHD, FHD, HD, e)
    }
}
