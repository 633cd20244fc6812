// Stand-in for the shrunk build's short names of Kotlin and kotlinx.coroutines members, as the code
// of this package calls them: each hands on to the real member.
package app.camera

/** Triple.first. */
internal val Triple<*, *, *>.T: Any? get() = first

/** Flow.collect, called with the continuation in hand. */
@Suppress("UNCHECKED_CAST")
internal fun kotlinx.coroutines.flow.Flow<Any?>.w(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? {
    val collect: suspend () -> Unit = { collect(collector) }
    return (collect as Function1<kotlin.coroutines.Continuation<*>, Any?>).invoke(continuation)
}
