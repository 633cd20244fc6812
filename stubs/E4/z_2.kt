// Stand-in for the shrunk build's name of kotlin.collections.MapsKt.
package E4

object z_2 {
    /** mapOf(vararg pairs). */
    @JvmStatic
    fun <K, V> e(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
