/*
 * Refreshes the loan data by fetching one response from the loans endpoint and mapping its loans
 * and applications arrays into LoanItem and LoanApplication lists. The lists are published into
 * the view model's two state holders in that order. The view model is marked busy for the whole
 * run, and the finally block clears busy even when an error occurs; any error goes to handleError.
 */
package app.account

import org.json.JSONObject

internal suspend fun loanRefreshCoroutine(viewModel: AccountViewModel) {
    viewModel.setBusy(true)
    try {
        val data = viewModel.api.get("/api/mobile/v1/loans")
        // A missing loans array gives an empty list. Absent fields fall back to org.json defaults
        // (0, empty string, or NaN from optDouble), while next_amount_due becomes null when it is
        // absent or JSON null.
        val loans = data.optJSONArray("loans")?.let { AmountFormatter.toJsonObjects(it) }?.map { loan ->
            LoanItem(
                id = loan.optLong("id"),
                publicRef = loan.optString("public_ref"),
                principal = loan.optDouble("principal"),
                currency = loan.optString("currency"),
                termMonths = loan.optInt("term_months"),
                interestRate = loan.optDouble("interest_rate"),
                status = loan.optString("status"),
                nextDueDate = AmountFormatter.optNullableString(loan, "next_due_date"),
                nextAmountDue = if (loan.has("next_amount_due") && !loan.isNull("next_amount_due")) loan.optDouble("next_amount_due") else null
            )
        } ?: emptyList()
        // Loans are published before the applications are parsed, so a failure while parsing
        // applications leaves the new loans shown.
        viewModel.loansState.value = loans
        val applications = data.optJSONArray("applications")?.let { AmountFormatter.toJsonObjects(it) }?.map { application ->
            LoanApplication(
                id = application.optLong("id"),
                publicRef = application.optString("public_ref"),
                productType = application.optString("product_type"),
                requestedAmount = application.optDouble("requested_amount"),
                approvedAmount = if (application.has("approved_amount") && !application.isNull("approved_amount")) application.optDouble("approved_amount") else null,
                currency = application.optString("currency"),
                termMonths = application.optInt("term_months"),
                purpose = application.optString("purpose"),
                status = application.optString("status"),
                note = AmountFormatter.optNullableString(application, "moderator_note"),
                createdAt = application.optString("created_at")
            )
        } ?: emptyList()
        viewModel.loanApplicationsState.value = applications
    } catch (throwable: Throwable) {
        viewModel.handleError(throwable)
    } finally {
        viewModel.setBusy(false)
    }
}
