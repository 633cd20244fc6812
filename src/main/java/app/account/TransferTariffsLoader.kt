/*
 * Fetches tariffs and replaces viewModel.feeRulesState with a map from lowercase code to
 * TransferTariff; request or parse failures go to handleError and leave the map untouched.
 */
package app.account

class TransferTariffsLoader internal constructor(private val viewModel: AccountViewModel) {
    suspend fun load() {
        runCatching {
            viewModel.api.get("/api/transfers/tariffs")
        }.mapCatching { obj ->
            val array = obj.optJSONArray("tariffs")
            // A missing "tariffs" array yields null, which onSuccess turns into an empty map.
            val list = array?.toJsonObjectList()
            list?.mapNotNull { item ->
                val entry = item
                val code = entry.optString("code").lowercase()
                if (code.isBlank()) return@mapNotNull null
                // Codes are lowercased first, so "SEPA" and "sepa" collide and associate keeps the
                // later entry.
                code to TransferTariff(
                    code = code,
                    displayName = entry.optString("display_name"),
                    percentRate = entry.optDouble("percent_rate", 0.0),
                    minFee = entry.optDouble("min_fee", 0.0),
                    maxFee = entry.optDouble("max_fee", 0.0),
                    isActive = entry.optBoolean("is_active", true),
                )
            }?.associate { it }
        }.onSuccess { tariffs ->
            viewModel.feeRulesState.value = tariffs ?: emptyMap()
        }.onFailure { throwable ->
            viewModel.handleError(throwable)
        }
    }
}
