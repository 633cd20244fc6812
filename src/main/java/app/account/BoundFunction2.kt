/*
 * Packs up to four captured values and a kind into one two-argument function. For every kind but
 * 1, invoke treats its first argument as a Composer and passes the stored values, cast back, to
 * one composable. Kind 1 treats it as an integer result code, sets an error message on failure,
 * then refreshes the view model. The second argument is never read.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Restart lambdas for several composables plus a result callback, selected by kind.
class BoundFunction2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    ignored: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Stores the arguments out of order, as title, onConfirm, onDismiss, onValueChange, which
     * matches the slots that kind 3 reads back in invoke.
     */
    constructor(title: String, onValueChange: (String) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit, ignored: Int) : this(title, onConfirm, onDismiss, onValueChange, ignored, 3)

    /**
     * Builds the result callback: first and second are the two possible messages, and the state
     * receives whichever one applies.
     */
    constructor(first: String, second: String, viewModel: AccountViewModel, state: MutableState<String>) : this(first, second, viewModel, state, 0, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                BeneficiaryItem(first as Beneficiary, second as () -> Unit, third as () -> Unit, fourth as () -> Unit, composer, S0.b_2.x(1))
            }
            1 -> {
                val intView = p1 as Int
                if (!isSuccessCode(intView)) {
                    // Codes 7 and 9 show the first message, every other failure the second one
                    val message = (if (intView != 7 && intView != 9) second else first) as String
                    (fourth as MutableState<String>).value = message
                }
                (third as AccountViewModel).let { it.viewModelScope.launch { it.refresh() } }
            }
            2 -> {
                val composer = p1 as Composer
                StatusMessageContent(first as AccountViewModel, second as String, third as String, fourth as String, composer, S0.b_2.x(1))
            }
            3 -> {
                val composer = p1 as Composer
                TextInputDialog(first as String, fourth as (String) -> Unit, second as () -> Unit, third as () -> Unit, composer, S0.b_2.x(49))
            }
            4 -> {
                val composer = p1 as Composer
                AccountSelector(first as List<*>, second as MutableState<Any?>, third as AccountViewModel, fourth as (Any?) -> Unit, composer, S0.b_2.x(1))
            }
            else -> {
                val composer = p1 as Composer
                LabeledTextField(first as String, second as (String) -> Unit, third as String, fourth as Modifier, composer, S0.b_2.x(385))
            }
        }
        // Unit is returned for all kinds, including the result callback.
        return Unit
    }
}
