/*
 * Acts on a PIN once six characters have been typed. In unlock mode it verifies the PIN and loads
 * the session. In confirm mode it holds the first entry, compares it with the second, and saves
 * the PIN for the current user. Both paths clear the typed entry afterwards.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PinEntryStep(
    private val isConfirming: Boolean,
    private val viewModel: AccountViewModel,
    private val pinState: MutableState<String>,
    private val firstPinState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Shorter entries do nothing, so this runs only on the sixth digit.
        if (pinState.value.length == 6 && !isConfirming) {
            val pin = pinState.value
            viewModel.setError(null)
            if (viewModel.verifyPin(pin, "Incorrect code.")) {
                viewModel.store.clearBackgroundTime()
                viewModel.viewModelScope.launch {
                    viewModel.loadSession()
                }
            }
            // The entry is cleared whether or not verification succeeded.
            pinState.value = ""
        }
        if (pinState.value.length == 6 && isConfirming) {
            // First entry of a new PIN: keep it and wait for the confirmation entry.
            if (firstPinState.value == null) {
                firstPinState.value = pinState.value
                pinState.value = ""
                return
            }
            val first = firstPinState.value!!
            val second = pinState.value
            var committed = false
            if (first.length == 6 && first == second) {
                // Uses the loaded user's id when it is positive, and otherwise the user id stored
                // for the session.
                val userId = viewModel.user.id.takeIf { it > 0 } ?: viewModel.store.getSessionUserId()
                if (userId == null) {
                    viewModel.setError("Please sign in again.")
                } else {
                    val result = runCatching {
                        viewModel.store.savePin(first, userId)
                    }
                    // A failed save is passed to handleError instead of being thrown.
                    result.exceptionOrNull()?.let(viewModel::handleError)
                    committed = result.isSuccess
                    if (committed) {
                        viewModel.store.clearBackgroundTime()
                        viewModel.viewModelScope.launch {
                            viewModel.refreshAll()
                        }
                    }
                }
            } else {
                viewModel.setError("The 6-digit codes do not match.")
            }
            pinState.value = ""
            // On a mismatch or a failed save the first PIN is dropped, so the user must enter both
            // codes again.
            if (!committed) {
                firstPinState.value = null
            }
        }
    }
}
