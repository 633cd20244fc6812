// Part of the stand-ins for the shrunk build's Compose names: runs a real composable with the
// composer that lowered code hands in.
package S0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun Composer.content(block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, 1)
}

/** Runs [block] in a restart group that the lowered code's restart lambda [restart] ((composer, changed) -> Unit) draws again. */
@Suppress("UNCHECKED_CAST")
internal fun Composer.restartable(key: Int, restart: Any, block: @Composable () -> Unit) {
    startRestartGroup(key)
    content(block)
    endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
