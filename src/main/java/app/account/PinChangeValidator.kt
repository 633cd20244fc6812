/*
 * Runs a three-step PIN change through one shared input field. Step 0 checks the current code,
 * step 1 records the new code, and any later step takes the confirmation and saves. Codes from
 * earlier steps are held in currentPinState and newPinState. Each step clears the input.
 */
package app.account

import androidx.compose.runtime.MutableState

internal class PinChangeValidator(
    private val viewModel: AccountViewModel,
    private val pinInput: MutableState<String>,
    private val stepState: MutableState<Int>,
    private val currentPinState: MutableState<String>,
    private val newPinState: MutableState<String>,
) {
    fun validate() {
        val current = pinInput.value
        // Input of any length other than six leaves all state unchanged; the digit check happens
        // only at save time.
        if (current.length != 6) return
        val step = stepState.value
        if (step == 0) {
            viewModel.setError(null)
            if (viewModel.verifyPin(current, "Current code is incorrect.")) {
                currentPinState.value = current
                pinInput.value = ""
                stepState.value = 1
            } else {
                pinInput.value = ""
            }
            return
        }
        if (step == 1) {
            newPinState.value = current
            pinInput.value = ""
            stepState.value = 2
            return
        }
        // The stored current code is verified again before saving.
        pinInput.value = ""
        val scope = currentPinState.value
        val replacement = newPinState.value
        viewModel.setError(null)
        val currentOk = viewModel.verifyPin(scope, "Current code is incorrect.")
        val saved =
            if (!currentOk) {
                false
            } else if (!replacement.matches(Regex("\\d{6}")) || replacement != current) {
                viewModel.setError("The 6-digit codes do not match.")
                false
            } else {
                // A user id of zero or less falls back to the stored id; if neither exists,
                // nothing is saved.
                val scopeId = viewModel.getUser().id.takeIf { it > 0L } ?: viewModel.store.loadUserId()
                if (scopeId == null) {
                    false
                } else {
                    runCatching { viewModel.store.savePin(replacement, scopeId) }
                        .onFailure { viewModel.handleError(it) }
                        .isSuccess.also { ok -> if (ok) viewModel.popScreen() }
                }
            }
        // Any failure returns to step 1 with the new code cleared, while the verified current code
        // is kept.
        if (!saved) {
            stepState.value = 1
            newPinState.value = ""
        }
    }
}
