// Stand-in for the shrunk build's name of CameraX's VideoConfigUtil (androidx.camera.video.internal.config),
// internal to the library: the frame rates and bitrate of an encoder configuration.
package i0

import android.util.Range

object e_2 {
    /** The capture and the encode frame rate. */
    class Rates(@JvmField val a: Int, @JvmField val b: Int)

    /** The default frame rate. */
    @JvmField val a = 30

    /** The frame rates for [videoSpec] within [range]: its upper bound, or the default. */
    @JvmStatic
    fun b(videoSpec: d0.Z_2, range: Range<*>): Rates {
        val rate = (range.upper as? Int)?.takeIf { it > 0 } ?: a
        return Rates(rate, rate)
    }

    /** The profile's bitrate scaled by bit depth, frame rate and the size against the profile's. */
    @JvmStatic
    fun d(bitrate: Int, bitDepth: Int, profileBitDepth: Int, frameRate: Int, profileFrameRate: Int, width: Int, profileWidth: Int,
          height: Int, profileHeight: Int): Int =
        (bitrate.toDouble() * bitDepth / profileBitDepth.coerceAtLeast(1) * frameRate / profileFrameRate.coerceAtLeast(1) *
            width / profileWidth.coerceAtLeast(1) * height / profileHeight.coerceAtLeast(1)).toInt()

    /** The data space of [mimeType] at [codecProfile]; 0 is unspecified. */
    @JvmStatic
    fun a(mimeType: String?, codecProfile: Int): Int = 0
}
