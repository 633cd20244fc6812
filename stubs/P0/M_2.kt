// Stand-in for the shrunk build's name of androidx.compose.material3.ColorScheme.
package P0

typealias M_2 = androidx.compose.material3.ColorScheme
