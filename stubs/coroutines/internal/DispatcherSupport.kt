// Stand-in for the shrunk build's invented name of kotlinx.coroutines' dispatcher helpers
// (CoroutineDispatcher.dispatchYield and checkParallelism).
package coroutines.internal

import coroutines.core.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object DispatcherSupport {
    /** dispatchYield: a plain dispatch unless the dispatcher knows better. */
    @JvmStatic
    fun yieldDispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    /** checkParallelism: the level must be positive. */
    @JvmStatic
    fun checkParallelism(parallelism: Int) = require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}
