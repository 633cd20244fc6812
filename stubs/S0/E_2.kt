// Stand-in for the shrunk build's name of androidx.compose.runtime.DisposableEffectResult, whose
// implementers write dispose under the short name a.
package S0

import androidx.compose.runtime.DisposableEffectResult

interface E_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
