// Stand-in for the shrunk build's name of androidx.compose.foundation.OverscrollEffect.
package v0

typealias l_2 = androidx.compose.foundation.OverscrollEffect
