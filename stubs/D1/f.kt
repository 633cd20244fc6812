// Stand-in for the shrunk build's name of Compose UI's modifier node helpers
// (androidx.compose.ui.node, DelegatableNode functions), internal there.
package D1

import androidx.compose.ui.layout.LayoutCoordinates

object f {
    /** requireCoordinator: the coordinates of the layout that [node] sits in, for node kind [kind]. */
    @JvmStatic
    fun t(node: e1.q_2, kind: Int): LayoutCoordinates = checkNotNull(node.coordinator) { "node is not placed" }

    /** Pops the node pushed last on [stack], or gives null when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(stack: U0.e_2?): e1.q_2? {
        if (stack == null || stack.V == 0) return null
        val index = --stack.V
        val node = stack.T[index] as e1.q_2?
        (stack.T as Array<Any?>)[index] = null
        return node
    }

    /** requireLayoutNode: the layout node whose chain holds [node]. */
    @JvmStatic
    fun v(node: e1.q_2): K_2 = checkNotNull(node.layoutNode) { "node is not attached" }
}
