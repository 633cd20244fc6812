package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The dashboard load that LoadDashboardCoroutine starts on its own: the bootstrap, a failure shown. */
class LoadDashboardJob(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.bootstrap() }.onFailure(viewModel::handleError)
    }
}
