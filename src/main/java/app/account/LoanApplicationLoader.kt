/*
 * Fetches one loan application by id into state. On any failure, state is left untouched and error
 * gets the view model's user message.
 */
package app.account

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun loadLoanApplication(
    viewModel: AccountViewModel,
    id: Long,
    state: MutableState<JSONObject?>,
    error: MutableState<String?>
) {
    try {
        state.value = viewModel.api.get("/api/mobile/v1/loan-applications/$id")
    } catch (t: Throwable) {
        error.value = AccountViewModel.userMessageFor(t)
    }
}
