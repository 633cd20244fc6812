// Stand-in for the shrunk build's invented name of androidx.compose.ui.text.TextStyle.
package text

typealias TextColor = androidx.compose.ui.text.TextStyle
