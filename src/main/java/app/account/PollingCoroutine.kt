package app.account

class PollingCoroutine(
    private val busReset: Long,
    private val viewModel: AccountViewModel,
) {
    suspend fun run() {
        // Any Throwable from poll, cancellation included, goes to handleError.
        try {
            viewModel.poll(busReset)
        } catch (err: Throwable) {
            viewModel.handleError(err)
        }
    }
}
