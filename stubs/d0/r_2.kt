// Stand-in for the shrunk build's name of CameraX's video capabilities request (androidx.camera.video),
// internal there: the encoder's MIME type and the camera it records from.
package d0

import android.util.Size

class r_2(@JvmField val b: String, @JvmField val c: CameraInfo) {
    /** The camera's dynamic ranges (a) and its output sizes for an image format (C). */
    interface CameraInfo {
        fun a(): Set<G.C_2?>

        fun C(format: Int): List<Size>
    }
}
