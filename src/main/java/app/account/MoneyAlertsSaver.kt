package app.account

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private fun MoneyAlertsSaver(apiClient: AccountViewModel, notifyMoneyIn: MutableState<Boolean>, notifyMoneyOut: MutableState<Boolean>): suspend () -> Unit = {
    runCatching {
        // Any failure is swallowed, so the switches keep their local values.
        apiClient.api.post("/api/profile/money-alerts", JSONObject().put("notify_money_in", notifyMoneyIn.value).put("notify_money_out", notifyMoneyOut.value))
    }
}
