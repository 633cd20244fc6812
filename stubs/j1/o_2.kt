// Stand-in for the shrunk build's names of androidx.compose.ui.focus FocusRequester and FocusManager.
package j1

typealias o_2 = androidx.compose.ui.focus.FocusRequester
typealias i = androidx.compose.ui.focus.FocusManager
