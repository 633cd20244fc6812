// Stand-in for the shrunk build's invented name of CameraX video's EncoderImpl, internal there: its state, lock, callback and executor, its tag,
// the buffer requests and completers still pending, and its error report.
package encoder

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

abstract class Encoder(@JvmField val tag: String) {
    @JvmField val lock = Any()
    @JvmField var state: Any? = null
    @JvmField var callback: EncoderCallback? = null
    @JvmField var callbackExecutor: Executor? = null
    @JvmField val bufferRequests = HashSet<BufferRequest>()
    @JvmField val pendingCompleters = HashSet<CallbackToFutureAdapter.Completer<*>>()

    /** Reports an error of [code] to the callback. */
    abstract fun notifyError(code: Int, message: String?, cause: Throwable?)
}
