/*
 * Fetches bank details for one account: it clears the error state, stores the details object on
 * success, and on any failure puts a user-facing message into the error state while the details
 * keep their previous value.
 */
package app.account

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class RequisitesLoader(
    private val viewModel: AccountViewModel,
    private val accountId: Long,
    private val requisitesState: MutableState<String?>,
    private val detailsState: MutableState<JSONObject?>
) {
    suspend fun load() {
        try {
            requisitesState.value = null
            val api = viewModel.api
            val response =
                api.get("/api/accounts/requisites?account_id=${accountId}")
            detailsState.value = response.optJSONObject("details")
        } catch (error: Throwable) {
            requisitesState.value = error.userMessage()
        }
    }

}
