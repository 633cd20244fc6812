// Stand-in for the shrunk build's name of CameraX's DynamicRange (androidx.camera.core), internal to
// the merged video code: its encoding and bit depth.
package G

class C_2(
    /** encoding. */
    @JvmField val a: Int,
    /** bit depth. */
    @JvmField val b: Int,
) {
    companion object {
        /** SDR. */
        @JvmField val d = C_2(1, 8)

        /** HLG 10-bit. */
        @JvmField val e = C_2(3, 10)

        /** HDR10 10-bit. */
        @JvmField val f = C_2(4, 10)

        /** HDR10+ 10-bit. */
        @JvmField val g = C_2(5, 10)

        /** Dolby Vision 8-bit. */
        @JvmField val h = C_2(6, 8)

        /** Dolby Vision 10-bit. */
        @JvmField val i = C_2(6, 10)
    }
}
