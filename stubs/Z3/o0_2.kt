// Stand-in for the shrunk build's outlined helper code (an R8 synthetic outline of a toString body).
package Z3

object o0_2 {
    /** builder + value + suffix, as a String. */
    @JvmStatic
    fun l(builder: StringBuilder, value: Int, suffix: String): String = util.Helpers.appendWithSuffix(builder, value, suffix)
}
