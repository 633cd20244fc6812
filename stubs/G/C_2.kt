// Stand-in for the shrunk build's name of CameraX's DynamicRange (androidx.camera.core), internal to
// the merged video code: its encoding and bit depth.
package G

class C_2(
    /** encoding. */
    @JvmField val a: Int,
    /** bit depth. */
    @JvmField val b: Int,
)
