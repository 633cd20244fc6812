// Stand-in for the shrunk build's invented names of the types of Compose UI's layout node factory and
// setters (androidx.compose.ui.node.ComposeUiNode, whose name is internal to Compose UI).
package node

typealias ComposeNodeConstructor = () -> Any
typealias NodeSetter = Any?.(Any?) -> Unit
