// Stand-in for the shrunk build's name of androidx.compose.animation.AnimatedVisibilityScope.
package t0

typealias j_2 = androidx.compose.animation.AnimatedVisibilityScope
