// Stand-in for the shrunk build's outlined helper code (R8 synthetic outlines of the project's
// toString and hashCode bodies), under its invented name.
package util

object Helpers {
    /** builder + value + suffix, as a String. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    /** value * multiplier + rest: one step of a hashCode. */
    @JvmStatic
    fun combineHash(value: Int, rest: Int, multiplier: Int): Int = value * multiplier + rest
}
