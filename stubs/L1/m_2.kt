// Stand-in for the shrunk build's name of androidx.compose.ui.semantics.SemanticsNode, whose layout
// node is internal to Compose UI: a semantics node's layout node and id.
package L1

class m_2(
    /** layoutNode. */
    @JvmField val c: D1.K_2,
    /** id. */
    @JvmField val g: Int,
)
