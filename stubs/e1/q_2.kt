// Stand-in for the shrunk build's name of androidx.compose.ui.Modifier.Node, whose chain fields are
// internal to Compose UI: a plain node of a layout node's modifier chain.
package e1

import androidx.compose.ui.layout.LayoutCoordinates

open class q_2 {
    /** kindSet: the node kinds this node is. */
    @JvmField
    var V = 0

    /** aggregateChildKindSet: the kinds of this node and of every node after it. */
    @JvmField
    var W = 0

    /** child: the next node towards the tail. */
    @JvmField
    var Y: q_2? = null

    /** The coordinates of the layout this node sits in; null until it is placed. */
    @JvmField
    var coordinator: LayoutCoordinates? = null
}
