// Stand-in for the shrunk build's name of kotlin.collections.EmptyMap.
package E4

object x_2 {
    @JvmField
    val T: Map<Nothing, Nothing> = emptyMap()
}
