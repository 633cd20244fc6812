// Stand-in for the shrunk build's invented name of kotlin.collections.CollectionsKt.
package app.collections

object Lists {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> of(elements: Array<out T>): List<T> = listOf(*elements)
}
