/*
 * Resolves the current screen with the busy flag set, passing failures to handleError.
 */
package app.account

suspend fun setLoading(viewModel: AccountViewModel) {
    viewModel.setBusy(true)
    try {
        viewModel.resolveScreen()
    } catch (throwable: Throwable) {
        viewModel.handleError(throwable)
    } finally {
        viewModel.setBusy(false)
    }
}
