// Stand-in for the shrunk build's second name of the Compose composable-lambda class
// (androidx.compose.runtime.internal.ComposableLambdaImpl); the arguments come as key, block, tracked.
package a1

class CardTypography(key: Int, block: Any, tracked: Boolean) : d_2(key, block, tracked)
