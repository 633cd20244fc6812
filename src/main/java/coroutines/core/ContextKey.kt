package coroutines.core

import kotlin.coroutines.CoroutineContext

/**
 * A key for coroutine context elements that may wrap a base key.
 * ContextKey enables safe casting of context elements to its element type.
 */
public class ContextKey<E : CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<*>,
    @JvmField
    val safeCast: (element: CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<E> {
        // Flatten nested ContextKeys
        @JvmField
        public val topKey: CoroutineContext.Key<*> = if (baseKey is ContextKey<*>) baseKey.topKey else baseKey
}
