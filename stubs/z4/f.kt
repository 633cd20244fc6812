// Stand-in for the shrunk build's name of ML Kit's face-detection task (not served). On a device ML
// Kit's model finds the faces in each camera frame; this stand-in has no model and cannot look into
// a frame, so it reports the faces that its source gives for the frame: none, unless the source is
// set (a test hands in the faces that its frames show).
package z4

import com.google.mlkit.vision.face.Face
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class f {
    /** callAfterLoad: runs [detection] on [executor]; the task completes with what it gives or throws. */
    fun a(executor: Executor, detection: Callable<*>, token: N3.f): f4.n_2 {
        val task = f4.n_2()
        executor.execute {
            try {
                task.complete(detection.call(), null)
            } catch (e: Exception) {
                task.complete(null, e)
            }
        }
        return task
    }

    /** run: the faces in [image]. */
    fun b(image: v4.a_2): List<Face> = source(image)

    companion object {
        /** The faces that each frame shows, as the stand-in reports them. */
        @JvmStatic
        @Volatile
        var source: (v4.a_2) -> List<Face> = { emptyList() }
    }
}
