// Stand-in for the shrunk build's name of kotlin.collections.CollectionsKt.
package E4

object q_2 {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun l(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
