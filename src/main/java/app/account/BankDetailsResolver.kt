/*
 * Looks up bank details for the transfer form's active payment type and fills blank form fields
 * from the answer. resolve picks the source field and kind from form.internalName, normalises the
 * value and builds a key. The key goes into form.lock so that each value is posted at most once
 * while it stays there, and into form.draft as the latest lookup. A found response fills bank
 * name, address and BIC only into fields that are still empty, so nothing the user typed is
 * overwritten.
 */
package app.account

import org.json.JSONObject

// Resolves bank details (name / BIC / address) for the entered IBAN, BIC or wire routing number
// via /api/bank-details/resolve.

internal object BankDetailsResolver {

    suspend fun resolve(vm: AccountViewModel) {
        val form = vm.transferForm
        // For example, IBAN "de89 3704" becomes "DE893704" with key "sepa-iban:DE893704", while
        // wire keeps digits only, so "021-000 021" becomes "021000021"; any other internalName
        // returns without a request.
        val (raw, kind, dedupe) = when (form.internalName) {
            "iban" -> {
                val v = form.email.replace(" ", "").uppercase()
                Triple(v, "iban", "sepa-iban:$v")
            }
            "wire" -> {
                val v = form.category.filter { it.isDigit() }
                Triple(v, "wire", "wire-routing:$v")
            }
            "swift" -> {
                val v = form.languageCode.replace(" ", "").uppercase()
                Triple(v, "swift", "swift-bic:$v")
            }
            else -> return
        }
        // The key is stored before the request, so a value that failed or was not found is not
        // looked up again.
        if (raw.isBlank() || form.lock.contains(dedupe)) return
        form.lock.add(dedupe)
        form.draft.value = dedupe
        vm.setError(null)

        // Network or parse failures become null and end the call quietly, just like a missing or
        // false "found" flag.
        val data = runCatching {
            vm.api.post(
                "/api/bank-details/resolve",
                JSONObject().put("kind", kind).put("value", raw),
            )
        }.getOrNull()
        if (data == null || !data.optBoolean("found", false)) return

        val bankName = data.optString("bank_name")
        val bic = data.optString("bic")
        val address = data.optString("address")
        val current = form.name
        runCatching {
            if (current.isBlank() && bankName.isNotBlank()) form.name = bankName
            if (form.description.isBlank() && address.isNotBlank()) form.description = address
            // The returned BIC goes into region for an IBAN transfer and into languageCode for a
            // SWIFT transfer, each only when that field is blank.
            if (form.internalName == "iban" && form.region.value.isBlank() && bic.isNotBlank()) form.region.value = bic
            if (form.internalName == "swift" && form.languageCode.isBlank() && bic.isNotBlank()) form.languageCode = bic
        }
    }
}
