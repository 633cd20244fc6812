// Stand-in for the shrunk build's invented name of kotlinx.coroutines.internal.LimitedDispatcher:
// runs at most [parallelism] blocks of [dispatcher] at once, through the real limitedParallelism.
package coroutines.internal

import coroutines.core.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LimitedDispatcher(dispatcher: CoroutineDispatcher, parallelism: Int) : CoroutineDispatcher() {
    private val limited = Executor { dispatcher.dispatch(EmptyCoroutineContext, it) }.asCoroutineDispatcher().limitedParallelism(parallelism)

    override fun dispatch(context: CoroutineContext, block: Runnable) = limited.dispatch(context, block)

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = limited.interceptContinuation(continuation)
}
