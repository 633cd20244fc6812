// Stand-in for the shrunk build's invented name of androidx.compose.runtime.internal.ComposableLambdaKt.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = a1.j_2.d(key, block, composer)
}
