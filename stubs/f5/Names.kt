// Stand-in for the shrunk build's names of kotlinx.coroutines.flow: FlowKt.first,
// called by lowered code with the continuation in hand.
package f5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

object D_2 {
    /** first(predicate): the first value that [predicate] accepts. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(flow: Flow<Any?>, predicate: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val first: suspend () -> Any? = { flow.first(predicate as suspend (Any?) -> Boolean) }
        return (first as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}
