/*
 * Builds a coroutine that loads a user's support messages and sends any failure to handleError.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

internal fun syncCoroutine(viewModel: AccountViewModel, userId: Long): suspend CoroutineScope.() -> Unit = {
    try {
        viewModel.loadSupportMessages(userId)
    } catch (e: Throwable) {
        viewModel.handleError(e)
    }
}
