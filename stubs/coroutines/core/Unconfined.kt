// Stand-in for the shrunk build's invented name of kotlinx.coroutines.Unconfined: the dispatcher
// that runs a block where it is resumed, so it never needs a dispatch.
package coroutines.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object Unconfined : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

    /**
     * Hands the continuation back unwrapped, unlike kotlinx, whose wrapper runs nested unconfined
     * resumes through an event loop.
     */
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = continuation

    override fun dispatch(context: CoroutineContext, block: Runnable) = kotlinx.coroutines.Dispatchers.Unconfined.dispatch(context, block)
}
