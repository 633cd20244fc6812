/*
 * Sorts "GBP" ahead of all other strings; every other value, null included, ties with the rest.
 */
package app.account

internal class GbpFirstComparator : Comparator<String> {
    override fun compare(left: String?, right: String?): Int {
        val lp = if (left == "GBP") 0 else 1
        val rp = if (right == "GBP") 0 else 1
        return compareValues(lp, rp)
    }
}
