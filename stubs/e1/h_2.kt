// Stand-in for the shrunk build's names of androidx.compose.ui.Alignment.Horizontal and Vertical.
package e1

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
typealias i = androidx.compose.ui.Alignment.Vertical
