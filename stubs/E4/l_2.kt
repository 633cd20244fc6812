// Stand-in for the shrunk build's name of kotlin.collections.ArraysKt.
package E4

object l_2 {
    /** asList. */
    @JvmStatic
    fun <T> b(array: Array<T>): List<T> = array.asList()
}
