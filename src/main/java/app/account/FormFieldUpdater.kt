package app.account

import androidx.compose.runtime.MutableState

/**
 * field selects which form property receives the text. Any value other than 0 to 7 updates income.
 */
internal class FormFieldUpdater(
  private val form: LoanFormState,
  private val state: MutableState<String>,
  private val field: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // The cast throws if the callback is given anything other than a String.
    val it = p1 as String
    when (field) {
      0 -> {
        // Both the local state and the form property are written, so the field shows the new text
        // and the form keeps it.
        state.value = it
        form.name.value = it
      }
      1 -> {
        state.value = it
        form.email.value = it
      }
      2 -> {
        state.value = it
        form.phone.value = it
      }
      3 -> {
        state.value = it
        form.address.value = it
      }
      4 -> {
        state.value = it
        form.city.value = it
      }
      5 -> {
        state.value = it
        form.postcode.value = it
      }
      6 -> {
        state.value = it
        form.country.value = it
      }
      7 -> {
        state.value = it
        form.employer.value = it
      }
      else -> {
        state.value = it
        form.income.value = it
      }
    }
    return Unit
  }
}
