/*
 * Makes the dashboard load launchable as a suspend function of a CoroutineScope. Each invoke
 * builds a new LoadingContinuation for the view model and runs it in the given scope, and the
 * completion argument is dropped.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The dashboard load that LoadDashboardCoroutine and checkForUpdates start on their own: LoadingContinuation. */
class LoadDashboardJob(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadingContinuation(viewModel)(scope)
}
