// Stand-in for the shrunk build's name of Compose UI's sorted set of layout nodes
// (androidx.compose.ui.node), internal there: a plain set of nodes.
package D1

/**
 * Keeps nodes in insertion order, where Compose's set sorts them by depth.
 */
class B0_2 {
    private val nodes = LinkedHashSet<K_2>()

    internal fun add(node: K_2): Boolean = nodes.add(node)

    fun contains(node: K_2): Boolean = nodes.contains(node)

    fun isEmpty(): Boolean = nodes.isEmpty()
}
