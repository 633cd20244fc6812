// Stand-in for the shrunk build's name of CameraX's video encoder info (androidx.camera.video.internal.encoder),
// internal there: the device's encoder of a MIME type and the sizes it takes.
package j0

import android.media.MediaCodecInfo
import android.media.MediaCodecList

class A_2(private val capabilities: MediaCodecInfo.VideoCapabilities?) {
    /** The encoder takes frames of this size. */
    fun h(width: Int, height: Int): Boolean = capabilities?.isSizeSupported(width, height) ?: false

    companion object {
        /** The first encoder of [mimeType] on the device, or null when it has none. */
        @JvmStatic
        fun a(mimeType: String): A_2? = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .firstOrNull { it.isEncoder && it.supportedTypes.any { type -> type.equals(mimeType, ignoreCase = true) } }
            ?.let { A_2(it.getCapabilitiesForType(mimeType).videoCapabilities) }
    }
}
