package app.account

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    val form: FormState,
    val state: MutableState<String>,
    val type: Int,
) : (String) -> Unit {

    // Mirrors the typed text into the field state and hands it, normalized per field, to the form.
    override fun invoke(value: String) {
        // type picks the field as TransferFieldItem numbers them: 0 and 5 both feed the bank's
        // name, and any other unlisted value goes to the IBAN.
        when (type) {
            0 -> {
                state.value = value
                form.recipientBankName = value
            }
            1 -> {
                state.value = value
                // The BIC is written straight to form state, uppercased; the field keeps the
                // typed case.
                form.recipientBic.value = value.uppercase()
            }
            2 -> {
                state.value = value
                form.recipientAccountNumber = value
            }
            3 -> {
                state.value = value
                // Only digits reach the form, so "+1 (555)" becomes "1555" while the field shows
                // the raw text.
                form.recipientRoutingNumber = value.filter { it.isDigit() }
            }
            4 -> {
                state.value = value
                form.recipientSwiftBic = value.uppercase()
            }
            5 -> {
                state.value = value
                form.recipientBankName = value
            }
            6 -> {
                state.value = value
                form.recipientAddress.value = value
            }
            7 -> {
                state.value = value
                form.recipientBankAddress = value
            }
            8 -> {
                state.value = value
                form.recipientName = value
            }
            9 -> {
                state.value = value
                form.purpose.value = value
            }
            else -> {
                state.value = value
                form.recipientIban = value.uppercase()
            }
        }
    }
}
