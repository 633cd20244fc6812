/*
 * Sends a request to convert an amount between two accounts. On success it resets the conversion
 * form, clears the saved draft, calls loadLoans and bootstrap, and shows the success screen.
 * ConversionRequestCoroutine wraps the extension function as a suspend lambda and ignores its
 * continuation argument.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** The request as the Java actions start it: launch(ConversionRequestCoroutine(viewModel, null)). */
class ConversionRequestCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.conversionRequestCoroutine()
}

internal suspend fun AccountViewModel.conversionRequestCoroutine() {
    val conversion = conversionForm
    val busyState = busyState
    // The busy flag is set before any work and cleared in the finally block, so it goes back to
    // false on every exit path.
    busyState.value = true
    setError(null)
    try {
        // runCatching sends any exception from the request or the reloads to handleError instead
        // of propagating it.
        runCatching {
            val body = JSONObject()
                .put("from_account_id", conversion.fromAccountId())
                .put("to_account_id", conversion.toAccountId())
                .put("amount", AccountUiUtils.normalizeAmount(conversion.amountInput.value) ?: "0.00")
            api.post("/api/convert/request", body)
            // These resets run only after post returns without throwing, so a failed request
            // leaves the user's input in place.
            conversion.fromValue.value = 0L
            conversion.toValue.value = 0L
            conversion.amountInput.value = ""
            conversionResultState.value = null
            store.clearDraft("conversion")
            loadLoans()
            bootstrap()
            resetScreenStack(ResultScreen.ConversionSuccess)
         }
            .onFailure { handleError(it) }
    } finally {
        busyState.value = false
    }
}
