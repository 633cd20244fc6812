// Stand-in for the shrunk build's name of a camera-pipe image source (CameraX), internal there: the
// sink its images go to.
package r

class U_2(@JvmField val c: ImageSink) {
    fun interface ImageSink {
        fun s(image: G.e0_2)
    }
}
