// Stand-in for the shrunk build's name of kotlinx.coroutines.CoroutineScope: only another name of it.
package coroutines.core

typealias A_2 = kotlinx.coroutines.CoroutineScope
