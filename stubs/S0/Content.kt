// Part of the stand-ins for the shrunk build's Compose names: runs a real composable with the
// composer that lowered code hands in.
package S0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun Composer.content(block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, 1)
}
