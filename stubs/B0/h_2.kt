// Stand-in for the shrunk build's names of androidx.compose.foundation.layout.Arrangement.Vertical
// and Horizontal.
package B0

typealias h_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias f = androidx.compose.foundation.layout.Arrangement.Horizontal
