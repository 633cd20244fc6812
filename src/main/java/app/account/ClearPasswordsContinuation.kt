/*
 * Resets the three password field states after a change, keyed on the exact text of the view
 * model's info message; any other message, null included, leaves the fields as typed.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ClearPasswordsContinuation(
    val viewModel: AccountViewModel,
    val currentPassword: MutableState<String>,
    val newPassword: MutableState<String>,
    val confirmPassword: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    // Empties the password fields once the view model reports a successful change.
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.infoMessage == "Password updated.") {
            currentPassword.value = ""
            newPassword.value = ""
            confirmPassword.value = ""
        }
    }
}
