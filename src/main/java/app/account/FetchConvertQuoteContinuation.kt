/*
 * Requests a conversion quote for the form's two accounts and amount and stores the response's
 * quote object in quoteState. busy is raised and the error cleared before the post, and busy is
 * dropped in finally, so it resets on success and failure alike. Any throwable goes to
 * handleError.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class FetchConvertQuoteContinuation(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the Java actions start it in: launch(FetchConvertQuoteContinuation(viewModel, null)). */
    constructor(viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val busy = viewModel.busy
        busy.value = true
        viewModel.setError(null)
        try {
            val conversionForm = viewModel.conversionForm
            val api = viewModel.api
            val body = JSONObject()
                .put("from_account_id", conversionForm.fromAccountId())
                .put("to_account_id", conversionForm.toAccountId())
                .put("amount", normalizeAmount(conversionForm.amount.value) ?: "0.00")
            val response = api.post("/api/convert/quote", body)
            viewModel.quoteState.value = response.optJSONObject("quote")
        } catch (th: Throwable) {
            viewModel.handleError(th)
        } finally {
            busy.value = false
        }
    }
}
