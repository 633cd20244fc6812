/*
 * A two-argument fold step whose behaviour is chosen by kind. Kinds 0 and 1 work on chat messages,
 * and the rest combine, count, print or search coroutine context elements.
 */
package app.account

import coroutines.internal.FoldState
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ReducerFunction(
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Ignores the running value and returns the current message's id, so a fold over
            // messages ends with the last message's id.
            0 -> { val running = p1 as Int; val element = p2 as ChatMessage; element.id }
            1 -> { val total = p1 as Int; val element = p2 as ChatMessage; element.id }
            // Joins element strings with ", ". An empty accumulator adds no separator, so "" then
            // A gives "A", and B then gives "A, B".
            2 -> { val acc = p1 as String; val element = p2 as CoroutineContext.Element; if (acc.isEmpty()) element.toString() else "$acc, $element" }
            3 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first makes an element with the same key replace the
                // old one instead of appearing twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Any interceptor is pulled out of the rest so it can go first in the outer
                    // CombinedContext, ahead of the new element.
                    val maybeElement = removed[ContinuationInterceptor]
                    val interceptor = maybeElement as ContinuationInterceptor?
                    if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) CombinedContext(interceptor, element) else CombinedContext(interceptor, CombinedContext(element, rest))
                    }
                }
            }
            // Returns the accumulator unchanged and never looks at the element.
            4 -> { val isCurrentMatching = p1 as Boolean; val element = p2 as CoroutineContext.Element; isCurrentMatching }
            5 -> { (p1 as CoroutineContext) + (p2 as CoroutineContext.Element) }
            6 -> { (p1 as CoroutineContext) + (p2 as CoroutineContext.Element) }
            // Counts elements: folding three elements from 0 gives 3.
            7 -> { val current = p1 as Int; val element = p2 as CoroutineContext.Element; current + 1 }
            8 -> {
                val acc = p1 as Any?
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // a zero count yields the element itself
                    val count = acc as? Int ?: 1
                    // An accumulator that is not an Int counts as 1, so null becomes 2 here.
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not ThreadContextElement leave the accumulator as it is.
                    acc
                }
            }
            // Keeps the first ThreadContextElement found, and later ones never replace it.
            9 -> { val acc = p1 as ThreadContextElement<*>?; val element = p2 as CoroutineContext.Element; acc ?: (element as? ThreadContextElement<*>) }
            else -> { val state = p1 as FoldState; val element = p2 as CoroutineContext.Element; state }
        }
}
