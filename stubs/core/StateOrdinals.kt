// Stand-in for the shrunk build's invented name of R8's switch map of an encoder's state: the state's ordinal.
package core

object StateOrdinals {
    @JvmStatic
    fun ordinal(state: Any?): Int = (state as Enum<*>).ordinal
}
