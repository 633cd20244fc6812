// Part of the stand-ins for the shrunk build's Compose UI names (e1.q_2, androidx.compose.ui.Modifier.Node),
// as AppController reads them: the W flags of a node held in a variable declared nullable but set
// to a node.
package app.session

/** aggregateChildKindSet; throws NullPointerException when there is no node. */
internal val e1.q_2?.W: Int
    get() = this!!.W
