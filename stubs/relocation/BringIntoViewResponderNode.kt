// Stand-in for Compose foundation's BringIntoViewResponderNode (androidx.compose.foundation.relocation,
// internal there): the node's coordinates and the local rectangle of a bring-into-view request.
package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class BringIntoViewResponderNode(val layoutCoordinates: LayoutCoordinates) {
    companion object {
        /**
         * bringIntoView's localRect: the requested bounds of [childCoordinates] in [node]'s
         * coordinates; an empty rectangle when the child is detached or gives no bounds.
         */
        @JvmStatic
        fun I0(node: BringIntoViewResponderNode, childCoordinates: LayoutCoordinates, boundsProvider: D1.J_2): Rect {
            // A detached child or null bounds give Rect.Zero here. Compose foundation's node gives
            // a null rectangle instead.
            if (!childCoordinates.isAttached) return Rect.Zero
            val bounds = boundsProvider.invoke() ?: return Rect.Zero
            return bounds.translate(node.layoutCoordinates.localBoundingBoxOf(childCoordinates, false).topLeft)
        }
    }
}
