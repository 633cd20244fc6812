/*
 * Runs the loan application submission as a coroutine body, and the continuation class only
 * forwards to submitLoanApplication. The submission marks the controller busy and turns the form
 * state into string fields and up to ten document parts. It sends them in one form request, then
 * resets the form, reloads loans and replaces the screen stack. Any failure in that sequence goes
 * to handleError, and the finally block clears busy on every path.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** The submission as the coroutine that ViewModelActions (kind 5) launches. */
class SubmitLoanApplicationContinuation(private val controller: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion are not used; the controller captured at construction does all the
     * work.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitLoanApplication(controller)
}

/**
 * Submits the loan application form.
 *
 * This builds a multipart `/api/mobile/v1/loans/apply` request from the form fields and up to
 * ten document URIs, sends it through `sendForm`, updates the controller's state, and resets
 * the stack to a `LoanApplicationDetail` when the response contains an id.
 * Failures are routed through `handleError` while `busy` always returns to false.
 */
suspend fun submitLoanApplication(
    controller: AccountViewModel,
) {
    val busyState = controller.busyState
    // Set before the try, so the finally below is the only place busy is cleared.
    busyState.value = true
    controller.setError(null)
    try {
        val formState = controller.loanApplyForm
        // Amounts fall back to "0.00" when formatAmount returns null. The term becomes 0 unless it
        // parses: "12" stays "12", while "" or "1y" gives "0". Net monthly income feeds both
        // net_monthly_income and primary_income_amount, and consent is sent as "1" or "0".
        val fields = mapOf(
            Pair(
                first = "product_type",
                second = formState.loanType,
            ),
            Pair(
                first = "requested_amount",
                second = AccountUiUtils.formatAmount(raw = formState.requestedAmount.value) ?: "0.00",
            ),
            Pair(
                first = "term_months",
                second = (formState.term.value.toIntOrNull() ?: 0).toString(),
            ),
            Pair(
                first = "purpose",
                second = formState.loanPurpose.value,
            ),
            Pair(
                first = "payout_account_id",
                second = formState.payoutAccountId.toString(),
            ),
            Pair(
                first = "employment_status",
                second = formState.employmentStatus,
            ),
            Pair(
                first = "employer_name",
                second = formState.employerName,
            ),
            Pair(
                first = "employer_country",
                second = formState.employerCountry.value,
            ),
            Pair(
                first = "employer_city",
                second = formState.employerCity.value,
            ),
            Pair(
                first = "net_monthly_income",
                second = AccountUiUtils.formatAmount(raw = formState.netMonthlyIncome) ?: "0.00",
            ),
            Pair(
                first = "primary_income_amount",
                second = AccountUiUtils.formatAmount(raw = formState.netMonthlyIncome) ?: "0.00",
            ),
            Pair(
                first = "primary_income_currency",
                second = formState.primaryIncomeCurrency,
            ),
            Pair(
                first = "primary_income_source",
                second = formState.primaryIncomeSource,
            ),
            Pair(
                first = "secondary_income_amount",
                second = if (formState.secondaryIncomeAmount.isBlank()) {
                    ""
                } else {
                    // A blank secondary amount is sent empty without formatting. A non-blank one
                    // that cannot be formatted is also sent empty, not as "0.00".
                    AccountUiUtils.formatAmount(raw = formState.secondaryIncomeAmount) ?: ""
                },
            ),
            Pair(
                first = "secondary_income_currency",
                second = formState.secondaryCurrency.value,
            ),
            Pair(
                first = "secondary_income_source",
                second = formState.secondaryIncomeSource,
            ),
            Pair(
                first = "monthly_expenses",
                second = AccountUiUtils.formatAmount(raw = formState.monthlyExpenses) ?: "0.00",
            ),
            Pair(
                first = "liabilities_info",
                second = formState.liabilities.value,
            ),
            Pair(
                first = "real_estate_info",
                second = formState.realEstate.value,
            ),
            Pair(
                first = "vehicles_info",
                second = formState.vehicles.value,
            ),
            Pair(
                first = "other_assets_info",
                second = formState.otherAssets.value,
            ),
            Pair(
                first = "consent_declared",
                second = if (formState.agreed.value) "1" else "0",
            ),
        )
        // Fetched inside the try, so a failure to get the context is handled like a request
        // failure.
        val context = controller.requireContext()
        val contentResolver = context.contentResolver
        // Keeps the first ten documents in list order: twelve picked files send the first ten, and
        // none sends no file parts.
        val uploads = formState.documents.take(n = 10).map { uri ->
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
            // Every part shares the loan_docs field name.
            FilePart(
                field = "loan_docs",
                uri = uri,
                mime = mimeType,
            )
        }
        val upload = controller.api.sendForm(
            path = "/api/mobile/v1/loans/apply",
            fields = fields,
            files = uploads,
        )
        // optLong gives 0 when "id" is missing or not numeric, which leads to the loans screen below.
        // A response that is not a JSONObject throws here and is handled by the catch.
        val loanId = (upload as JSONObject).optLong("id")
        // These three steps run only after the request succeeded. If loadLoans throws, the form is
        // already reset but the stack is left as it was, and handleError runs.
        controller.resetLoanForm()
        controller.loadLoans()
        // An id of 42 opens LoanApplicationDetail(42); 0 or a negative id goes to the loans
        // screen.
        controller.resetScreenStack(screen = if (loanId > 0) LoanApplicationDetail(loanId) else Screen.Loans)
    } catch (error: Throwable) {
        controller.handleError(error)
    } finally {
        // Runs after success and after handleError alike.
        busyState.value = false
    }
}
