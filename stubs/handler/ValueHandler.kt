// Stand-in for the shrunk build's invented name of the handler that an anchored drag's session hands
// its target to.
package handler

fun interface ValueHandler {
    fun handle(value: Any?)
}
