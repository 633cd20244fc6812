// Stand-in for the shrunk build's name of an MP4 muxer's metadata keys.
package O2

object e_2 {
    @JvmField val a = "com.android.capture.fps"
}
