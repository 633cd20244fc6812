/*
 * Renders one text field of a bank-account form. Kind 0 edits the SWIFT / BIC value and any other
 * kind edits the IBAN or account number. Both kinds write into the same valueState through a
 * remembered FilterInputCallback. The typeState string only picks the label, so the field shown is
 * the same whatever the type. Each branch skips when the composer reports no change.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * List item with the SWIFT / BIC field (kind 0) or the IBAN / account number field.
 */
@Suppress("UNCHECKED_CAST")
class IbanSwiftFieldContent(
    val valueState: MutableState<String>,
    val typeState: MutableState<String>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        data1: Any?,
        data2: Any?,
        data3: Any?,
    ): Any? {
        val composer = data2 as Composer
        val changed = (data3 as Number).toInt()
        if (this.kind == 0) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reading the state during composition ties this field to later changes of the
                // text.
                val value = valueState.value
                composer.startReplaceGroup(5004770)
                // changedInstance compares by identity, so the callback is rebuilt only on first
                // composition or when a different state object arrives.
                val stateChanged = composer.changedInstance(valueState)
                var changedValue = composer.rememberedValue()
                if (stateChanged || changedValue === Composer.Empty) {
                    changedValue = FilterInputCallback(valueState as MutableState<Any?>, 9)
                    composer.updateRememberedValue(changedValue)
                }
                composer.endReplaceGroup()
                // The label is "SWIFT / BIC" only when typeState is exactly "swift"; "iban" or any
                // other value gives the optional label.
                AccountUiUtils.InputField(
                    value,
                    changedValue as (String) -> Unit,
                    if (typeState.value == "swift") "SWIFT / BIC" else "SWIFT / BIC (optional)",
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4088,
                )
            }
            return Unit
        } else {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val value = valueState.value
                composer.startReplaceGroup(5004770)
                val stateChanged = composer.changedInstance(valueState)
                var destinationValue = composer.rememberedValue()
                if (stateChanged || destinationValue === Composer.Empty) {
                    // Same pattern as the SWIFT branch, but the callback is built with 13 instead
                    // of 9.
                    destinationValue = FilterInputCallback(valueState as MutableState<Any?>, 13)
                    composer.updateRememberedValue(destinationValue)
                }
                composer.endReplaceGroup()
                // For example, typeState "iban" labels the field "IBAN", while "swift" or anything
                // else labels it "Account number".
                AccountUiUtils.InputField(
                    value,
                    destinationValue as (String) -> Unit,
                    if (typeState.value == "iban") "IBAN" else "Account number",
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4088,
                )
            }
            return Unit
        }
    }
}
