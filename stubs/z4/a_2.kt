// Stand-in for the shrunk build's name of ML Kit's face detector (not served): whether it is closed
// (T), its detection task (U), the source of the tokens it hands its detections (V) and the executor
// they run on (W).
package z4

import java.io.Closeable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class a_2(task: f, executors: d_2.Executors, options: x4.d_2) : Closeable {
    @JvmField
    val T = AtomicBoolean(false)

    @JvmField
    val U: f = task

    @JvmField
    val V = TokenSource()

    @JvmField
    val W: Executor = executors.a(options)

    override fun close() = T.set(true)

    class TokenSource {
        @JvmField
        val U = N3.f()
    }
}
