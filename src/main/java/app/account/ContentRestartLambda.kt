/*
 * Compose calls invoke with a composer when ThemeContent's group restarts. The lambda casts the
 * captured content back to ComposableLambda and calls AppTheme.ThemeContent again with the first
 * call's changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda of a lowered content function: runs it again with the captured content and the
 * changed flags forced on. [kind] names the function; 2 is AppTheme.ThemeContent.
 */
class ContentRestartLambda(private val changed: Int, private val kind: Int, private val content: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppTheme.ThemeContent(content as ComposableLambda, composer, updateChangedFlags(changed or 1))
    }
}
