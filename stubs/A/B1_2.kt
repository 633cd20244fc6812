// Stand-in for the shrunk build's name of a merged one-argument callback of CameraX/concurrent-futures;
// kind 14 settles a Job's future (Job.asListenableFuture) from the job's end, else the value goes to [a].
package A

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException

class B1_2(@JvmField val a: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind != 14) return (a as (Any?) -> Any?).invoke(value)
        val completer = a as CallbackToFutureAdapter.Completer<Any?>
        when (value) {
            null -> completer.set(Unit)
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(value as Throwable)
        }
        return Unit
    }
}
