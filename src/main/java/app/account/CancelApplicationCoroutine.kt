/*
 * Cancels a loan application through the API, reloads loans and resets the stack to the loans
 * screen, holding the busy flag meanwhile and passing failures to handleError.
 */
package app.account

suspend fun cancelApplication(viewModel: AccountViewModel, applicationId: Long) {
    viewModel.busyState.value = true
    viewModel.setError(null)
    try {
        viewModel.api.post("/api/mobile/v1/loan-applications/${applicationId}/cancel")
        viewModel.loadLoans()
        viewModel.resetScreenStack(Screen.Loans)
    } catch (throwable: Throwable) {
        viewModel.handleError(throwable)
    } finally {
        viewModel.busyState.value = false
    }
}

suspend fun deleteRecord(id: Long, viewModel: AccountViewModel) = cancelApplication(viewModel, id)
