package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

private fun MoneyAlertsSaver(apiClient: AccountViewModel, notifyMoneyIn: MutableState<Boolean>, notifyMoneyOut: MutableState<Boolean>): suspend () -> Unit = {
    runCatching {
        apiClient.api.post("/api/profile/money-alerts", JSONObject().put("notify_money_in", notifyMoneyIn.value).put("notify_money_out", notifyMoneyOut.value))
    }.onFailure {
        // A failed save is shown, and the switches read back what the server stored.
        apiClient.handleError(it)
        MoneyAlertPrefsFetcher(apiClient, notifyMoneyIn, notifyMoneyOut).fetch()
    }
}

/** The save as FlagToggleAction launches it, with the states of the incoming and outgoing switches. */
class MoneyAlertsSaver(
    private val viewModel: AccountViewModel,
    private val notifyMoneyIn: MutableState<Boolean>,
    private val notifyMoneyOut: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MoneyAlertsSaver(viewModel, notifyMoneyIn, notifyMoneyOut)()
}
