// Stand-in for the shrunk build's name of Compose UI's depth-sorted set of layout nodes
// (androidx.compose.ui.node.DepthSortedSet), internal there; kind is the value its creator passes.
package s4

class c_2(@JvmField val kind: Int) {
    /** The nodes. */
    @JvmField
    val U = D1.B0_2()

    /** add. */
    fun i(node: D1.K_2) {
        U.add(node)
    }
}
