// Stand-in for the shrunk build's name of kotlin.text.StringsKt (StringsJVM).
package Z4

object o_2 {
    /** equals(other, ignoreCase = true). */
    @JvmStatic
    fun e(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)
}
