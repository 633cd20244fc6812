// Stand-in for the shrunk build's name of CameraX's VideoProfileProxy (androidx.camera.core.impl),
// internal to the library: the fields of an encoder profile that the video config resolver reads.
package M

class j_2(
    /** bitrate. */
    @JvmField val c: Int,
    /** frame rate. */
    @JvmField val d: Int,
    /** width. */
    @JvmField val e: Int,
    /** height. */
    @JvmField val f: Int,
    /** codec profile. */
    @JvmField val g: Int,
    /** bit depth. */
    @JvmField val h: Int,
)
