// Stand-in for the shrunk build's name of androidx.compose.ui.text.font.FontWeight.
package S1

typealias t_2 = androidx.compose.ui.text.font.FontWeight
