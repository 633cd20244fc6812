// Stand-in for the shrunk build's name of the CoroutineExceptionHandler that
// kotlinx.coroutines.CoroutineExceptionHandler(handler) builds.
package coroutines.core

import kotlinx.coroutines.CoroutineExceptionHandler

class B0_2(handler: c5.g0_2) : CoroutineExceptionHandler by CoroutineExceptionHandler(handler)
