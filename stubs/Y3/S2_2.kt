// Stand-in for the shrunk build's name of CameraX's CameraXExecutors: a() the direct executor, d() the
// I/O executor.
package Y3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

object S2_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }

    /**
     * Dispatchers.IO, not CameraX's own I/O thread pool.
     */
    @JvmStatic
    fun d(): Executor = Dispatchers.IO.asExecutor()
}
