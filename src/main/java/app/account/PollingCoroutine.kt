package app.account

class PollingCoroutine(
    private val busReset: Long,
    private val viewModel: AccountViewModel,
) {
    suspend fun run() {
        // Any Throwable from poll, cancellation included, goes to performCleanup.
        try {
            viewModel.poll(busReset)
        } catch (err: Throwable) {
            viewModel.performCleanup(err)
        }
    }
}
