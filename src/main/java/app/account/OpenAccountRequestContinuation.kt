/*
 * Loads the pending open-account request into requestState. On any failure requestState keeps its
 * earlier value and errorState gets the view model's user message for the throwable.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class OpenAccountRequestContinuation(
    val viewModel: AccountViewModel,
    val requestState: MutableState<JSONObject?>,
    val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            requestState.value = viewModel.api.get("/api/mobile/v1/accounts/open-request").optJSONObject("request")
        } catch (th: Throwable) {
            errorState.value = AccountViewModel.userMessageFor(th)
        }
    }
}
