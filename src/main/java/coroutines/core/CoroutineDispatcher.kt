/*
 * Base for dispatchers, placed in a coroutine context under the ContinuationInterceptor key. The
 * companion Key is a ContextKey built on that same base key with a cast to CoroutineDispatcher.
 * The final get and minusKey methods accept either key, so a dispatcher is found and removed by
 * both.
 */
package coroutines.core

import coroutines.internal.DispatcherSupport
import coroutines.internal.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for coroutine dispatchers. Implement [dispatch] to create a custom dispatcher.
 */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    public companion object {
        @JvmField
        public val Key: ContextKey<CoroutineDispatcher> = ContextKey(
            ContinuationInterceptor,
            { (it as? CoroutineDispatcher) }
        )
    }

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * This is true for every dispatcher except Unconfined.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    public open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DispatcherSupport.yieldDispatch(this, context, block)
    }

    /**
     * The parallelism is checked first, then this dispatcher is wrapped in a LimitedDispatcher.
     */
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        DispatcherSupport.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * For example, get(CoroutineDispatcher.Key) matches because that key's topKey is
     * ContinuationInterceptor, which is this element's key, and safeCast then returns this. A
     * ContextKey that safeCast rejects gives null.
     */
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (key is ContextKey<*>) (if (this.key === key || key.topKey === this.key) key.safeCast(this) as? E else null) else (if (ContinuationInterceptor === key) this as E else null)

    /**
     * Removal by a ContextKey empties the context only when safeCast accepts this dispatcher.
     * Otherwise the context is returned unchanged.
     */
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is ContextKey<*>) (if (this.key === key || key.topKey === this.key) (
            if (key.safeCast(this) != null) EmptyCoroutineContext else this
        ) else this) else (if (ContinuationInterceptor === key) EmptyCoroutineContext else this)

    override fun toString(): String = "${javaClass.simpleName}@${ContextRunner.hexAddress(this)}"
}
