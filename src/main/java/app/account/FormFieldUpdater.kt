package app.account

import androidx.compose.runtime.MutableState

/**
 * field selects which loan form property receives the text, in the form's order: the employer's
 * name, country and city, the main income source, the additional income's source, the
 * liabilities, real estate and vehicles; any value other than 0 to 7 updates the other assets.
 */
internal class FormFieldUpdater(
  private val form: LoanApplicationForm,
  private val state: MutableState<in String>,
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
        form.employerNameState.value = it
      }
      1 -> {
        state.value = it
        form.employerCountry.value = it
      }
      2 -> {
        state.value = it
        form.employerCity.value = it
      }
      3 -> {
        state.value = it
        form.primaryIncomeSourceState.value = it
      }
      4 -> {
        state.value = it
        form.secondaryIncomeSourceState.value = it
      }
      5 -> {
        state.value = it
        form.liabilities.value = it
      }
      6 -> {
        state.value = it
        form.realEstate.value = it
      }
      7 -> {
        state.value = it
        form.vehicles.value = it
      }
      else -> {
        state.value = it
        form.otherAssets.value = it
      }
    }
    return Unit
  }
}
