// Stand-in for the shrunk build's names of androidx.compose.ui.Modifier; o_2.a is Modifier.Companion.
package e1

typealias o_2 = androidx.compose.ui.Modifier
typealias r_2 = androidx.compose.ui.Modifier
