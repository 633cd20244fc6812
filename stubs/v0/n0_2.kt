// Stand-in for the shrunk build's name of androidx.compose.foundation.ScrollState.
package v0

typealias n0_2 = androidx.compose.foundation.ScrollState
