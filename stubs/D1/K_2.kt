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

    /** zIndex: the node's place in drawing order among its siblings. */
    @JvmField
    var zIndex = 0f

    /** placeOrder: the order in which the node was placed; Int.MAX_VALUE while it is not placed. */
    @JvmField
    var placeOrder = Int.MAX_VALUE

    /** The parent layout node; null for the root. */
    @JvmField
    var parentNode: K_2? = null

    private val children = U0.e_2(arrayOfNulls<K_2>(16))

    /** parent. */
    fun u(): K_2? = parentNode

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
        /** The tail of the chain. */
        @JvmField
        var e = e1.q_2()

        /** The head of the chain. */
        @JvmField
        var f_2 = e
    }

    companion object {
        /** ZComparator: orders nodes by zIndex, then by place order. */
        @JvmField
        val L0: Comparator<K_2> = Comparator { a, b ->
            if (a.zIndex == b.zIndex) a.placeOrder.compareTo(b.placeOrder) else a.zIndex.compareTo(b.zIndex)
        }
    }
}
