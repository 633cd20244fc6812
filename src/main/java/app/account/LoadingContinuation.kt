/*
 * Wraps getAccountModuleEnabled in the view model's busy flag, clearing any earlier error first.
 * setBusy(false) sits in finally, so the flag drops whether loading succeeds or throws.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class LoadingContinuation(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setBusy(true)
        viewModel.setError(null)
        try {
            viewModel.getAccountModuleEnabled()
        } catch (th: Throwable) {
            // An error already reported during loading is kept.
            if (viewModel.errorMessage == null) {
                viewModel.handleError(th)
            }
        } finally {
            viewModel.setBusy(false)
        }
    }
}
