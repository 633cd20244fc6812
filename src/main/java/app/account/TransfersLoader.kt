/*
 * Reloads transfers into viewModel.transfersState, raising busyState meanwhile and clearing
 * errorState first; failures go to handleError and keep the old list.
 */
package app.account

class TransfersLoader internal constructor(private val viewModel: AccountViewModel) {
    suspend fun load() {
        viewModel.busyState.value = true
        viewModel.errorState.value = null
        try {
            runCatching {
                viewModel.api.get("/api/transfers")
            }.mapCatching { obj ->
                val array = obj.optJSONArray("transfers")?.toJsonObjectList()
                val items = array?.map { item ->
                    item.toTransferItem()
                }
                items
            }.onSuccess { list ->
                viewModel.transfersState.value = list ?: emptyList()
            }.onFailure { throwable ->
                viewModel.handleError(throwable)
            }
        } finally {
            // Runs in finally, so busy drops even when the load is cancelled.
            viewModel.busyState.value = false
        }
    }
}
