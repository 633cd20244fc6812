/*
 * Loads the current session from the mobile API and applies the user's language and profile to the
 * view model. It sends the user to PIN creation when no PIN is stored for that user id, and
 * otherwise checks the required apps. Any error goes to handleSessionError.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class SessionLoader(
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.busyState.value = true
        try {
            val session = viewModel.api.get(path = "/api/mobile/v1/session")
            val parsed = AccountUiUtils.parseUser(session.optJSONObject("user"))
            viewModel.setLanguage(parsed.language)
            viewModel.setUser(parsed)
            viewModel.store.saveSessionUserId(viewModel.getUser().id)
            viewModel.refreshBiometricState()
            if (!viewModel.store.hasPinFor(viewModel.getUser().id)) {
                viewModel.resetScreenStack(Screen.PinCreate)
                return
            }
            viewModel.checkRequiredApps()
        } catch (error: Throwable) {
            viewModel.handleSessionError(error)
        } finally {
            // Runs after success, error and the early PIN return alike, so busyState never stays
            // true.
            viewModel.busyState.value = false
        }
    }
}
