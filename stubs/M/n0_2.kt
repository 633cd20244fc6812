// Stand-in for the shrunk build's name of androidx.camera.core.impl.ImageReaderProxy: a source of
// camera images. a and b are the height and width, h and l the image format and the most images
// held at once.
package M

import android.view.Surface
import java.util.concurrent.Executor

interface n0_2 {
    fun a(): Int

    fun b(): Int

    fun close()

    /** The surface that images are written to. */
    fun e(): Surface

    /** The latest image, or null when none is ready. */
    fun f(): G.e0_2?

    fun h(): Int

    /** Removes the listener. */
    fun j()

    /** Sets the listener, called on [executor]. */
    fun k(listener: m0_2, executor: Executor)

    fun l(): Int

    /** The next image, or null when none is ready. */
    fun p(): G.e0_2?
}
