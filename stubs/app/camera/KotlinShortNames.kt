// Stand-in for a lowered call of kotlinx.coroutines' Flow.collect, as the code of this package makes
// it: it hands on to the real member.
package app.camera

/** Flow.collect, called with the continuation in hand. */
@Suppress("UNCHECKED_CAST")
internal fun kotlinx.coroutines.flow.Flow<Any?>.collectWith(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? {
    val collect: suspend () -> Unit = { collect(collector) }
    return (collect as Function1<kotlin.coroutines.Continuation<*>, Any?>).invoke(continuation)
}
