package app.account

class RefreshCoroutine2(
    @JvmField val viewModel: AccountViewModel,
) : suspend (coroutines.core.A_2) -> Unit {
    override suspend fun invoke(scope: coroutines.core.A_2) {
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
