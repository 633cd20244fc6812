/*
 * Loads archived loan applications from the mobile API into the view model's applications list.
 * The busy flag stays set for the whole request, and the previous error is cleared first; failures
 * go to handleError.
 */
package app.account

internal class ArchiveLoader(
    private val viewModel: AccountViewModel,
) {
    suspend fun load() {
        // The finally block clears this flag even when the request or the parsing throws.
        viewModel.busyState.value = true
        viewModel.setError(null)
        try {
            runCatching {
                val response =
                    viewModel.api.get("/api/mobile/v1/loans/archive")
                // A missing "applications" array gives null, so the list becomes empty instead of
                // keeping the old entries.
                val arr = response.optJSONArray("applications")
                viewModel.applicationsState.value =
                    arr?.let { AmountFormatter.toObjectList(it) }
                        ?.map {
                            LoanApplication(
                                id = it.optLong("id"), publicRef = it.optString("public_ref"),
                                productType = it.optString("product_type"),
                                requestedAmount = it.optDouble("requested_amount"),
                                approvedAmount = if (it.has("approved_amount") && !it.isNull("approved_amount")) it.optDouble("approved_amount") else null,
                                currency = it.optString("currency"),
                                termMonths = it.optInt("term_months"), purpose = it.optString("purpose"),
                                status = it.optString("status"), note = AmountFormatter.optStringOrNull(it, "moderator_note"),
                                createdAt = it.optString("created_at"),
                            )
                        } ?: emptyList()
            }.onFailure(viewModel::handleError)
        } finally {
            viewModel.busyState.value = false
        }
    }
}
