// Stand-in for the shrunk build's names of androidx.compose.foundation.text KeyboardOptions and
// KeyboardActions, built with a default mask in the order of the real parameters.
package J0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType, imeAction) from their values; mask bits 2 and 3 mark them as defaults. */
fun c0_2(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (mask and 4 == 0) keyboardTypes.single { it.hashCode() == keyboardType } else KeyboardType.Unspecified,
    imeAction = if (mask and 8 == 0) imeActions.single { it.hashCode() == imeAction } else ImeAction.Unspecified,
)

/** KeyboardActions(onDone, onNext), each a function of the KeyboardActionScope; mask bits 0 and 2 mark them as defaults. */
fun b0_2(onDone: Function1<*, *>?, onNext: Function1<*, *>?, mask: Int): KeyboardActions =
    KeyboardActions(onDone = if (mask and 1 == 0) onDone?.action() else null, onNext = if (mask and 4 == 0) onNext?.action() else null)

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.action(): KeyboardActionScope.() -> Unit = { (this@action as (KeyboardActionScope) -> Any?)(this) }

// A value class hashes to its value (KeyboardType.Password is 7, ImeAction.Next is 6).
private val keyboardTypes = KeyboardType.run {
    // A keyboardType or imeAction value outside these lists makes c0_2 throw
    // NoSuchElementException, where the real value classes take any Int.
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}
private val imeActions = ImeAction.run { listOf(Unspecified, None, Default, Go, Search, Send, Previous, Next, Done) }
