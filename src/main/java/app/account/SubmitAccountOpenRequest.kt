/*
 * Sends the open-account form as a JSON POST. Only if the call returns without throwing does it
 * clear the form, call bootstrap and reset the screen stack to Home. Any Throwable goes to
 * handleError and leaves the form as it was. busyState is set before the request and cleared in
 * finally, so it drops on both paths.
 */
package app.account

import org.json.JSONObject

class SubmitAccountOpenRequest(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.busyState.value = true
        try {
            val form = viewModel.openAccountForm
            viewModel.api.post(
                "/api/mobile/v1/accounts/open-request",
                JSONObject()
                    .put("account_kind", form.accountType())
                    .put("currency", form.currency.value)
                    .put("intended_use", form.intendedUse.value)
                    .put("monthly_activity", form.monthlyActivity.value)
                    .put("source_of_funds", form.sourceOfFunds.value)
                    .put("tax_residency", form.taxResidency.value)
                    .put("notes", form.notes.value)
            )
            viewModel.resetOpenAccountForm()
            viewModel.bootstrap()
            viewModel.resetScreenStack(Screen.Home)
        } catch (e: Throwable) {
            viewModel.handleError(e)
        } finally {
            viewModel.busyState.value = false
        }
    }
}
