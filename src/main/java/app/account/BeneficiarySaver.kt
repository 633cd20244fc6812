/*
 * Saves a beneficiary form. It marks the view model busy and clears old messages, then posts the
 * form as JSON. On success it reloads the list, shows a saved or updated message and leaves the
 * screen; any failure goes to handleError.
 */
package app.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import org.json.JSONObject

internal suspend fun saveBeneficiary(viewModel: AccountViewModel, form: Beneficiary) {
    val kind = form.kind
    var busy by viewModel.busyState
    val id = form.id
    busy = true
    viewModel.setError(null)
    viewModel.setInfo(null)
    try {
        // A non-positive id is sent as a null beneficiary_id and later gives the "saved" message
        // rather than "updated".
        val body = JSONObject()
            .put("beneficiary_id", if (id <= 0L) null else id)
            .put("kind", kind)
            .put("name", form.name)
            .put(if (kind == "iban") "iban" else "account_number", form.identifier)
            .put("bank_name", form.bankName)
            .put("bic", form.bic)
            .put("swift_bic", form.swiftBic)
            .put("routing_number", form.routingNumber)
            .put("address", form.address)
            .put("bank_address", form.bankAddress)
        viewModel.api.post("/api/beneficiaries", body)
        viewModel.loadBeneficiaries()
        viewModel.setInfo(if (id > 0) "Beneficiary updated." else "Beneficiary saved.")
        viewModel.popScreen()
    } catch (t: Throwable) {
        viewModel.handleError(t)
    } finally {
        busy = false
    }
}
