package coroutines.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * User-specified name of coroutine.
 */
public data class CoroutineName(
        /**
         * User-defined coroutine name.
         */
        @JvmField public val name: String
): AbstractCoroutineContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Overrides the data-class form, so the output is "CoroutineName(io)" rather than
     * "CoroutineName(name=io)".
     */
    override fun toString(): String = "CoroutineName($name)"
}
