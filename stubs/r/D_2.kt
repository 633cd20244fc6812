// Stand-in for the shrunk build's name of camera-pipe's coroutine body that fetches a presence's data
// into a completer.
package r

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class D_2(
    private val presence: H_2,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        try {
            completer.set(presence.value())
        } catch (error: Throwable) {
            completer.setException(error)
        }
        return Unit
    }
}
