// Stand-in for the shrunk build's name of CameraX's encoder profiles by dynamic range
// (androidx.camera.video.internal), internal there: a MIME type it names and its table.
package i0

object b_2 {
    @JvmField val a = "video/hevc"

    /** The encoder profiles of each dynamic range; the app records in the camera's default range, so none are listed. */
    @JvmField val g: Lazy<Map<G.C_2, d_2>> = lazy { emptyMap() }
}
