// Stand-in for the shrunk build's name of androidx.compose.runtime.internal.ComposableLambdaKt.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object j_2 {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
