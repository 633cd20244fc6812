/*
 * Fetches the JSON for one transaction from /api/transactions/<transactionId> and stores it in
 * detailState, clearing errorState first; any Throwable is turned into text by
 * AccountViewModel.describeError and put in errorState, leaving detailState as it was.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class LoadTransactionCoroutine(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val transactionId: Long,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val detailState: MutableState<JSONObject?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            errorState.value = null
            val target = detailState
            val api = viewModel.api
            val path = "/api/transactions/" + transactionId
            target.value = api.getJson(path)
        } catch (error: Throwable) {
            errorState.value = AccountViewModel.describeError(error)
        }
    }
}
