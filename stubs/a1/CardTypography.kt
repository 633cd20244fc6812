// Stand-in for the shrunk build's second name of the Compose composable-lambda class
// (androidx.compose.runtime.internal.ComposableLambdaImpl); the arguments come as key, block, tracked.
package a1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class CardTypography(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
