// Stand-in for the shrunk build's name of LayoutNode.LayoutState (androidx.compose.ui.node),
// internal there.
package D1

/**
 * Only Idle here, where Compose's LayoutState also has measuring and laying-out states.
 */
enum class F_2 {
    Idle,
}
