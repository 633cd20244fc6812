// Stand-in for the shrunk build's names of kotlinx.coroutines types: each name here is only another
// name of the real type.
package c5

typealias r0_2 = kotlinx.coroutines.Job
typealias s_2 = kotlinx.coroutines.CompletableDeferred<Any?>
typealias w_2 = kotlinx.coroutines.CoroutineDispatcher
