package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Signs out every other device session and keeps only the current one in the session list.
 */
internal suspend fun AccountViewModel.revokeOtherSessions() {
    loadingUser = true
    // A stale error is cleared before the request.
    error = null
    try {
        api.post("/api/mobile/v1/profile/sessions/revoke-others", JSONObject())
        // The local list keeps only the current session, without reloading.
        sessionsState.value = sessionsState.value.filter { it.isCurrent }
        info = "Other device sessions were signed out."
    } catch (throwable: Throwable) {
        handleError(throwable)
    } finally {
        loadingUser = false
    }
}

/** The revocation as the lowered actions launch it: launch(block = RevokeOtherSessionsCoroutine(viewModel, null)). */
class RevokeOtherSessionsCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.revokeOtherSessions()
}
