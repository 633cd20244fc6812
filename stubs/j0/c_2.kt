// Stand-in for the shrunk build's name of CameraX's VideoEncoderConfig builder
// (androidx.camera.video.internal.encoder), internal to the library: the fields it is built from.
package j0

import android.util.Size

class c_2 {
    @JvmField var a: String? = null
    @JvmField var b: Int = 0
    @JvmField var c: M.W0_2? = null
    @JvmField var d: Size? = null
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var j: Int = 0

    /** The configuration, as built. */
    fun a(): Any = this

    companion object {
        @JvmStatic
        fun d() = c_2()
    }
}
