// Stand-in for the shrunk build's name of ML Kit's InputImage (not served): a frame to look for faces
// in, from a bitmap or a camera image, with its size (d, e) and rotation.
package v4

import android.graphics.Bitmap
import android.media.Image

class a_2 private constructor(val bitmap: Bitmap?, val image: Image?, @JvmField val d: Int, @JvmField val e: Int, val rotation: Int) {
    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)

    constructor(image: Image, width: Int, height: Int, rotation: Int) : this(null, image, width, height, rotation)

    companion object {
        /** ML Kit's usage log of each frame (format, source, time, size, rotation); the stand-in keeps none. */
        @JvmStatic
        fun a(format: Int, source: Int, timestamp: Long, height: Int, width: Int, size: Int, rotation: Int) = Unit
    }
}
