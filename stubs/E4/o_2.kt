// Stand-in for the shrunk build's name of kotlin.collections.CollectionsKt.
package E4

object o_2 {
    /** getOrNull(index). */
    @JvmStatic
    fun <T> z(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** toSet. */
    @JvmStatic
    fun <T> R(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
