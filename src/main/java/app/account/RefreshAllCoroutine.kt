/*
 * Runs a full account refresh as a suspend lambda. It sets the refreshing flag and clears the old
 * error, then runs refreshAll, and clears the flag when refreshAll returns normally. A thrown
 * error goes to handleError, after which isBusy is cleared.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class RefreshAllCoroutine(
    @JvmField val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountViewModel.setRefreshing(viewModel, true)
        viewModel.setError(null)
        try {
            AccountViewModel.refreshAll(viewModel)
        } catch (error: Throwable) {
            // If handleError itself throws, refreshing is cleared before the exception propagates,
            // so the flag is not left set on that path.
            try {
                viewModel.handleError(error)
            } catch (nested: Throwable) {
                AccountViewModel.setRefreshing(viewModel, false)
                throw nested
            }
            viewModel.isBusy = false
            return
        }
        AccountViewModel.setRefreshing(viewModel, false)
    }
}
