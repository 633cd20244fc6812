// Stand-in for the shrunk build's invented name of a queue of events (kotlinx.coroutines internals).
package coroutines.core

fun interface EventQueue {
    fun enqueue(event: event.Event)
}
