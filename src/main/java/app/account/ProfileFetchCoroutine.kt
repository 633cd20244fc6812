/*
 * Loads the profile from the API and pushes the parsed user, its settings and the kyc object into
 * the view model. setBusy(true) runs before the request and setBusy(false) runs in finally,
 * whatever the outcome.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileFetchCoroutine(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form that the lowered callers (ViewModelStartCoroutine) start with a continuation. */
    constructor(viewModel: AccountViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setBusy(true)
        try {
            // Anything thrown by the request or by parseUser goes to handleError, and nothing from
            // a failed call is applied.
            val responseJson = viewModel.api.get("/api/mobile/v1/profile")
            val user = AccountUiUtils.parseUser(responseJson.optJSONObject("user"))
            // Settings are applied before setUser, so they are in place when the user changes.
            viewModel.applyUserSettings(user.settings)
            viewModel.setUser(user)
            val kycObj = responseJson.optJSONObject("kyc")
            // optJSONObject returns null when "kyc" is absent or not an object, so kyc can become
            // null.
            viewModel.kyc.value = kycObj
        } catch (e: Throwable) {
            viewModel.handleError(e)
        } finally {
            viewModel.setBusy(false)
        }
    }
}
