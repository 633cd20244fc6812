// Stand-in for the shrunk build's invented name of kotlinx.coroutines' merged statics
// (BuildersKt.launch, DebugStringsKt.hexAddress).
package coroutines.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object ContextRunner {
    /** launch, where bit 0 of [defaults] gives the default context and bit 1 the default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        C_2.w(scope, context, start, block, defaults)

    /** The identity hash code of [value] in hex, as coroutine names show it. */
    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
