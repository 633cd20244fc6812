// Stand-in for the shrunk build's name of the camera threads holder of CameraX's camera2 pipeline:
// the executor and the handler that camera2 calls run on.
package C

import android.os.Handler
import java.util.concurrent.Executor

class x_2(@JvmField val j: Lazy<Executor>, private val handler: Handler) {
    fun a(): Handler = handler
}
