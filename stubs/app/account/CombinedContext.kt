// Stand-in for kotlin.coroutines' internal CombinedContext, which the merged coroutines code of this
// package builds.
package app.account

import kotlin.coroutines.CoroutineContext

/** A context of [left] with [element] added last (kotlin.coroutines.CombinedContext). */
internal fun CombinedContext(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
