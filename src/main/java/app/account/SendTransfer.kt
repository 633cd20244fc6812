/*
 * Gives back the transfer submission as a block to launch, not as work already running; nothing
 * happens until a caller runs it in a scope. The block raises the loading flag, clears the old
 * error, builds one JSON payload from the view model's transfer form, and posts it. On success it
 * stores the response, then clears the form, refreshes and opens the transfer result screen. Any
 * failure goes to handleError instead. The loading flag is lowered in every case.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal fun sendTransfer(viewModel: AccountViewModel): suspend CoroutineScope.() -> Unit = {
  viewModel.loading.value = true
  viewModel.setError(null)
  try {
    // The form is read once into a local; every field below comes from that same instance.
    val form: FormState = viewModel.transferForm
    // The currency comes from the source account with the matching id. If none matches, an empty
    // currency string is sent.
    val fromAccount: BankAccount? = viewModel.getDashboard()?.accounts?.firstOrNull { it.id == form.fromAccountId }
    // These are the fields every transfer type sends; the type string itself also picks the branch
    // further down.
    val base = JSONObject().put("type", form.type).put("from_account_id", form.fromAccountId)
    val amount: String? = formatAmount(form.amount)
    // JSONObject.put returns the same object, so base and payload are one object and the branches
    // below add to it in place. A null formatted amount is sent as "0.00".
    val payload = base.put("amount", amount ?: "0.00")
      .put("currency", if (fromAccount != null) fromAccount.currency else "")
      .put("purpose", form.purpose.value)
      .put("bank_lookup_attempts", JSONArray(form.bankLookupAttempts))
    // A type not listed here sends only the common fields.
    when (form.type) {
      "iban" -> payload.put("recipient_name", form.recipientName)
        .put("recipient_iban", form.recipientIban)
        .put("recipient_bank_name", form.recipientBankName)
        .put("recipient_bic", form.recipientBic.value)
        .put("save_beneficiary", form.saveBeneficiary)
      "wire" -> payload.put("recipient_name", form.recipientName)
        .put("recipient_address", form.recipientAddress.value)
        .put("recipient_account_number", form.recipientAccountNumber)
        .put("recipient_routing_number", form.recipientRoutingNumber)
        .put("recipient_bank_name", form.recipientBankName)
        .put("recipient_bank_address", form.recipientBankAddress)
        .put("recipient_swift_bic", form.recipientSwiftBic)
        .put("save_beneficiary", form.saveBeneficiary)
      "swift" -> payload.put("recipient_name", form.recipientName)
        .put("recipient_address", form.recipientAddress.value)
        .put("recipient_account_number", form.recipientAccountNumber)
        .put("recipient_bank_name", form.recipientBankName)
        .put("recipient_bank_address", form.recipientBankAddress)
        .put("recipient_swift_bic", form.recipientSwiftBic)
        .put("save_beneficiary", form.saveBeneficiary)
      "internal" -> payload.put("to_account_id", form.toAccountId)
    }
    // If post throws, none of the steps after it run: no result is stored and the form stays
    // filled.
    val response: JSONObject = viewModel.api.post("/api/transfers", payload)
    // The response is stored before the form is cleared and the result screen is pushed, so that
    // screen can read it.
    viewModel.transferResult.value = response
    // The form is cleared, data refreshed and navigation done only after the post returns. On a
    // failure the form is kept for retry.
    viewModel.clearTransferForm()
    viewModel.refresh()
    viewModel.pushScreen(ResultScreen.Transfer)
  } catch (e: Throwable) {
    // Every failure lands here, whether it comes from building the payload, from the post or from
    // the follow-up calls.
    viewModel.handleError(e)
  } finally {
    // Because this is in finally, the busy flag drops after success, after a handled error, and
    // when the coroutine is cancelled.
    viewModel.loading.value = false
  }
}
