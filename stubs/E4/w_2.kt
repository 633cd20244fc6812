// Stand-in for the shrunk build's name of kotlin.collections.EmptyList.
package E4

object w_2 {
    @JvmField
    val T: List<Nothing> = emptyList()
}
