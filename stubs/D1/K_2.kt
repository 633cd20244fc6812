// Stand-in for the shrunk build's name of androidx.compose.ui.node.LayoutNode, whose members are
// internal to Compose UI: a plain node with the state, modifier nodes and children that callers read.
package D1

class K_2 {
    /** The layout delegate: layout state and pending passes. */
    @JvmField
    val z0 = LayoutDelegate()

    /** The chain of modifier nodes. */
    @JvmField
    val y0 = NodeChain()

    /** isDeactivated. */
    @JvmField
    var I0 = false

    /** needsOnPositionedDispatch. */
    @JvmField
    var H0 = false

    /** Whether the node is placed. */
    @JvmField
    var placed = false

    private val children = U0.e_2(arrayOfNulls<K_2>(16))

    /** layoutPending. */
    fun q(): Boolean = z0.layoutPending

    /** measurePending. */
    fun r(): Boolean = z0.measurePending

    /** isPlaced. */
    fun I(): Boolean = placed

    /** The child nodes, in order. */
    fun z(): U0.e_2 = children

    class LayoutDelegate {
        /** The layout state. */
        @JvmField
        var d = F_2.Idle

        @JvmField
        var layoutPending = false

        @JvmField
        var measurePending = false
    }

    class NodeChain {
        /** The head of the chain. */
        @JvmField
        var f_2 = e1.q_2()
    }
}
