// Stand-in for the shrunk build's invented names of androidx.compose.runtime.internal (the
// composable-lambda type and ComposableLambdaKt).
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = a1.j_2.d(key, block, composer)
}
