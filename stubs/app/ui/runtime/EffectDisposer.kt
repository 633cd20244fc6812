// Stand-in for the shrunk build's invented name of androidx.compose.runtime.DisposableEffectResult,
// whose implementers write dispose as onForgotten.
package app.ui.runtime

import androidx.compose.runtime.DisposableEffectResult

interface EffectDisposer : DisposableEffectResult {
    fun onForgotten()

    override fun dispose() = onForgotten()
}
