// Stand-in for the shrunk build's invented name of kotlinx.coroutines' DebugStringsKt (hexAddress,
// internal there).
package coroutines.core

object ContextRunner {
    /** The identity hash code of [value] in hex, as coroutine names show it. */
    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
