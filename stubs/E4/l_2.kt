// Stand-in for the shrunk build's name of kotlin.collections.ArraysKt / CollectionsKt.
package E4

object l_2 {
    /** asList. */
    @JvmStatic
    fun <T> b(array: Array<T>): List<T> = array.asList()

    /** listOf(vararg). */
    @JvmStatic
    fun <T> r(array: Array<out T>): List<T> = listOf(*array)
}
