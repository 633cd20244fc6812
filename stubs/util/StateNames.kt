// Stand-in for the shrunk build's invented name of the outlined name of an encoder's state.
package util

object StateNames {
    @JvmStatic
    fun nameOf(state: Any?): String = (state as Enum<*>).name
}
