package app.account

import androidx.compose.runtime.mutableStateOf

/**
 * The form of the registration and identity-verification screens: one state per field, as the
 * screens type and pick them.
 */
class KycForm {
    // Registration: the account's name, email, password and language.
    val fullName = mutableStateOf("")
    val email = mutableStateOf("")
    val passwordInput = mutableStateOf("")
    val language = mutableStateOf("en")

    // Contact and personal details.
    val firstName = mutableStateOf("")

    fun fullName() = fullName.value
    fun password() = passwordInput.value
    fun setEmail(value: String) { email.value = value }
    fun setFirstName(value: String) { firstName.value = value }
}
