package app.account

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    val form: AccountForm,
    val state: MutableState<String>,
    val type: Int,
) : (String) -> Unit {

    // Mirrors the typed text into the field state and hands it, normalized per field, to the form.
    override fun invoke(value: String) {
        // type picks the field: 0 and 5 both feed updateName, and any other unlisted value goes to
        // bankCode.
        when (type) {
            0 -> {
                state.value = value
                form.updateName(value)
            }
            1 -> {
                state.value = value
                // Country code is written straight to form state, uppercased; the field keeps the
                // typed case.
                form.countryCode.value = value.uppercase()
            }
            2 -> {
                state.value = value
                form.updateEmail(value)
            }
            3 -> {
                state.value = value
                // Only digits reach the form, so "+1 (555)" becomes "1555" while the field shows
                // the raw text.
                form.updatePhone(value.filter { it.isDigit() })
            }
            4 -> {
                state.value = value
                form.updateCurrency(value.uppercase())
            }
            5 -> {
                state.value = value
                form.updateName(value)
            }
            6 -> {
                state.value = value
                form.updateAddress(value)
            }
            7 -> {
                state.value = value
                form.updateCity(value)
            }
            8 -> {
                state.value = value
                form.updateRegion(value)
            }
            9 -> {
                state.value = value
                form.updatePostalCode(value)
            }
            else -> {
                state.value = value
                form.bankCode.value = value.uppercase()
            }
        }
    }
}
