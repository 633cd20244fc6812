// Stand-in for the shrunk build's name of the media format helpers of an MP4 muxer.
package O2

import android.media.MediaFormat

object b_2 {
    /** The float under [key], or [default] when the format has none. */
    @JvmStatic
    fun c(format: MediaFormat, key: String, default: Float): Float = if (format.containsKey(key)) format.getFloat(key) else default

    /** The format's duration in ms, 0 when it has none. */
    @JvmStatic
    fun b(format: MediaFormat): Long = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) / 1000 else 0L
}
