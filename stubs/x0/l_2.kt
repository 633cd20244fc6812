// Stand-in for the shrunk build's name of androidx.compose.foundation.gestures.FlingBehavior.
package x0

typealias l_2 = androidx.compose.foundation.gestures.FlingBehavior
