// Stand-in for the shrunk build's name of CameraX's encoder profiles by dynamic range
// (androidx.camera.video.internal), internal there: the MIME types and sizes it names and its table.
package i0

import android.media.MediaFormat
import android.util.Size

object b_2 {
    @JvmField val a = "video/hevc"
    @JvmField val b: String? = MediaFormat.MIMETYPE_VIDEO_VP9
    @JvmField val c = MediaFormat.MIMETYPE_AUDIO_OPUS
    @JvmField val d = MediaFormat.MIMETYPE_VIDEO_VP9
    @JvmField val e = MediaFormat.MIMETYPE_VIDEO_AV1
    @JvmField val f = MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION

    /** The sizes recorded in profile slot 0 (MPEG-4). */
    @JvmField val h: Lazy<List<Size>> = lazy { listOf(Size(3840, 2160), Size(1920, 1080), Size(1280, 720), Size(720, 480)) }

    /** The sizes recorded in profile slot 1 (WebM). */
    @JvmField val i: Lazy<List<Size>> = lazy { listOf(Size(1920, 1080), Size(1280, 720), Size(720, 480)) }

    /** The Dolby Vision profiles: slot 0, its MIME type at the slot's sizes. */
    @JvmStatic
    fun a(): d_2 = d_2(mapOf(0 to mapOf(f to h.value.toSet())))

    /** The encoder profiles of each dynamic range; the app records in the camera's default range, so none are listed. */
    @JvmField val g: Lazy<Map<G.C_2, d_2>> = lazy { emptyMap() }
}
