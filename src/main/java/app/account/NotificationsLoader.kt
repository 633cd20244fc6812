/*
 * Wraps viewModel.loadNotifications(quiet) as a suspend function of a CoroutineScope so it can be
 * handed to a launcher; the scope it receives is not used.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The notification list's load as ViewModelAction and OnStartSuspendLambda launch it; [quiet] drops a failure. */
class NotificationsLoader(
    private val viewModel: AccountViewModel,
    private val quiet: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNotifications(quiet)
}
