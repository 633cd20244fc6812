// Stand-in for the shrunk build's name of the Compose composable-lambda class
// (androidx.compose.runtime.internal.ComposableLambdaImpl); the arguments come as key, block, tracked.
package a1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A block that is a composable lambda already (a @Composable lambda value) is that lambda: wrapped
 * again, its invoke would cast it to the FunctionN of the call, which Kotlin refuses past arity 2.
 */
open class d_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))

/**
 * The same lambda where Kotlin code hands it to a real composable as a composable function type
 * (a ComposableLambda is every FunctionN that such a type compiles to).
 */
@Suppress("UNCHECKED_CAST")
fun <T> d_2(key: Int, block: Function<*>, tracked: Boolean): T = d_2(key, block as Any, tracked) as T
