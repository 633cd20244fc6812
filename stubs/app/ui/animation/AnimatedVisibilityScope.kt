// Stand-in for the shrunk build's invented name of androidx.compose.animation.AnimatedVisibilityScope.
package app.ui.animation

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
