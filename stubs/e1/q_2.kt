// Stand-in for the shrunk build's name of androidx.compose.ui.Modifier.Node, whose chain fields are
// internal to Compose UI: a plain node of a layout node's modifier chain.
package e1

import androidx.compose.ui.layout.LayoutCoordinates

open class q_2 {
    /** node: the node a delegatable node stands for; a plain node stands for itself. */
    @JvmField
    var T: q_2 = this

    /** kindSet: the node kinds this node is. */
    @JvmField
    var V = 0

    /** aggregateChildKindSet: the kinds of this node and of every node after it. */
    @JvmField
    var W = 0

    /** parent: the next node towards the head. */
    @JvmField
    var X: q_2? = null

    /** child: the next node towards the tail. */
    @JvmField
    var Y: q_2? = null

    /** isAttached: whether the node is attached to a layout node. */
    @JvmField
    var g0 = false

    /** The coordinates of the layout this node sits in; null until it is placed. */
    @JvmField
    var coordinator: LayoutCoordinates? = null

    /** The layout node whose chain holds this node; null while it is not attached. */
    @JvmField
    var layoutNode: D1.K_2? = null
}
