// Stand-in for the shrunk build's names of kotlin.coroutines.Continuation and CoroutineContext:
// only other names of them.
package H4

typealias c_2 = kotlin.coroutines.Continuation<Any?>
typealias f = kotlin.coroutines.CoroutineContext
