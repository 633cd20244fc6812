// Stand-in for the shrunk build's name of androidx.compose.ui.node.DelegatingNode: a modifier node
// that hands work on to a chain of delegate nodes.
package D1

open class m_2 : e1.q_2() {
    /** The first delegate; the others follow through their Y. */
    @JvmField
    var i0: e1.q_2? = null
}
