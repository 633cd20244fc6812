// Stand-in for the shrunk build's name of androidx.compose.ui.node.GlobalPositionAwareModifierNode.
package D1

import androidx.compose.ui.layout.LayoutCoordinates

interface p_2 {
    /** onGloballyPositioned: the node's layout has its final position. */
    fun o0(coordinates: LayoutCoordinates)
}
