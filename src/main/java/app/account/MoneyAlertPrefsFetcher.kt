/*
 * Loads both money-alert switches from the profile endpoint into the given states; runCatching
 * swallows failures, leaving the states unchanged.
 */
package app.account

import androidx.compose.runtime.MutableState

class MoneyAlertPrefsFetcher internal constructor(
    private val viewModel: AccountViewModel,
    private val moneyInState: MutableState<Boolean>,
    private val moneyOutState: MutableState<Boolean>,
) {
    suspend fun fetch() {
        runCatching {
            val json = viewModel.api.get("/api/profile/money-alerts")
            // Flags may sit in a "prefs" object or at top level, and a missing flag reads as true.
            val prefs = json.optJSONObject("prefs") ?: json
            val moneyIn = prefs.optBoolean("notify_money_in", true)
            val moneyOut = prefs.optBoolean("notify_money_out", true)
            moneyInState.value = moneyIn
            moneyOutState.value = moneyOut
        }
    }
}
