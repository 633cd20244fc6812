// Stand-in for the shrunk build's name of kotlin.comparisons.ComparisonsKt.
package Y3

object a2_2 {
    /** compareValues: nulls first, else natural order. */
    @JvmStatic
    fun a(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
