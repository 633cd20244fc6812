/*
 * Serves as the onValueChange of the registration form's three text fields; kind chooses whether
 * the typed text goes to the full name, the email or the password of the KycForm. Both the field's
 * own state and the form receive the text, so the two stay in step. The view model's error under
 * the matching key is then cleared.
 */
package app.account

import androidx.compose.runtime.MutableState

/**
 * Text-change handler for a form field: stores the new text and clears the related validation errors.
 */
internal class RegistrationFieldUpdateHandler(
    private val form: KycForm,
    private val viewModel: AccountViewModel,
    private val state: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 and 1 pick the first two branches; any other value takes the last.
        when (kind) {
            0 -> {
                // Every branch writes the field's own state first so the typed text shows.
                state.value = value
                form.fullName.value = value
                viewModel.clearFieldError("full_name")
            }
            1 -> {
                state.value = value
                form.email.value = value
                viewModel.clearFieldError("email")
            }
            else -> {
                state.value = value
                form.passwordInput.value = value
                // This branch clears two validation errors instead of one.
                viewModel.clearFieldError("password")
                viewModel.clearFieldError("confirm_password")
            }
        }
    }
}
