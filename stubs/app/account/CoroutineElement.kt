// Stand-in for the shrunk build's names of kotlin.coroutines pieces in this package:
// CoroutineContext.Element and the internal CombinedContext.
package app.account

import kotlin.coroutines.CoroutineContext

typealias CoroutineElement = CoroutineContext.Element

/** A context of [left] with [element] added last (kotlin.coroutines.CombinedContext). */
internal fun CombinedContext(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
