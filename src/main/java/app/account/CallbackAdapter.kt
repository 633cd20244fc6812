/*
 * A single zero-argument click callback that holds three untyped slots and a case index. Each
 * invoke casts the slots to what that case expects and runs it: editing keypad or PIN text,
 * picking options, validating input, launching deletes, note saves or device sign-outs on the view
 * model's scope, or building a session. Only the last case returns a value; the others return
 * Unit.
 */
package app.account

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pipeline.SessionFactory
import session.SessionStateHolder
import session.SessionTarget

/** Shared click callbacks; [caseIndex] selects which action runs. */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : () -> Any? {

    /**
     * The arguments are reordered to first = value, second = state, third = callback, so cases
     * that read third as a function get the callback.
     */
    constructor(callback: (Any?) -> Any?, value: Any?, state: MutableState<*>, caseIndex: Int) :
        this(value, state, callback, caseIndex)

    /**
     * Keypad form: the key goes in first, the current text in second and the callback in third,
     * always with case 0.
     */
    constructor(key: String, callback: (String) -> Unit, text: String) : this(key, text, callback, 0)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val key = first as String
                val callback = third as (String) -> Unit
                val currentValue = second as String
                // Backspace drops one character. Other keys append only while the text is shorter
                // than six, so "12345" plus "6" gives "123456" and a seventh key is ignored.
                if (key == "⌫") {
                    callback(currentValue.dropLast(1))
                } else if (currentValue.length < 6) {
                    callback(currentValue + key)
                }
            }
            // The dialog state in third is cleared before the delete coroutine starts, so the
            // confirmation closes at once.
            1 -> {
                (third as MutableState<Any?>).value = null
                val beneficiary = second as Beneficiary
                val vm = first as AccountViewModel
                vm.viewModelScope.launch {
                    deleteBeneficiary(beneficiary.id, vm)
                }
            }
            2 -> {
                val value = (first as MutableState<String>).value
                // The flag in second is set only when the check rejects the value; a passing value
                // leaves it unchanged.
                if (!(third as (String) -> Boolean)(value)) {
                    (second as MutableState<Boolean>).value = true
                }
            }
            3 -> {
                val selected = (first as LongOption).value
                (third as (Long?) -> Unit)(selected)
                (second as MutableState<Boolean>).value = false
            }
            // This keeps the same six-character limit as case 0, but writes the state directly and
            // then clears third after every key.
            4 -> {
                val key = first as String
                val pinState = second as MutableState<String>
                if (key == "⌫") {
                    pinState.value = pinState.value.dropLast(1)
                } else if (pinState.value.length < 6) {
                    pinState.value = pinState.value + key
                }
                (third as MutableState<Any?>).value = null
            }
            5 -> {
                (third as MutableState<Any?>).value = null
                val record = second as LoanApplication
                val vm = first as AccountViewModel
                vm.viewModelScope.launch {
                    deleteRecord(record.id, vm)
                }
            }
            6 -> {
                (second as MutableState<Boolean>).value = false
                val selected = (first as StringOption).value
                (third as (String) -> Unit)(selected)
            }
            7 -> {
                // Name and note are trimmed before the coroutine captures them.
                val name = (second as MutableState<String>).value.trim()
                val note = (third as MutableState<String>).value.trim()
                val vm = first as AccountViewModel
                vm.viewModelScope.launch {
                    saveNote(vm, name, note)
                }
            }
            8 -> {
                (third as MutableState<Any?>).value = null
                val session = second as MobileSession
                val vm = first as AccountViewModel
                vm.viewModelScope.launch {
                    signOutDevice(session.id, vm)
                }
            }
            else -> {
                val holder = first as SessionStateHolder
                // Without an enabled config, the graph config is null and the operating mode falls
                // back to 0; otherwise the config's own mode is used.
                val graphConfig = if (holder.configState.value.isEnabled()) holder.graphConfig.value else null
                val operatingMode = if (graphConfig != null) {
                    when (val mode = graphConfig.operatingMode) {
                        1 -> 1
                        0 -> 0
                        else -> {
                            if (mode == 0 || mode == 1) {
                                Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                                throw IllegalArgumentException("kotlin.Unit")
                            }
                            mode
                        }
                    }
                } else {
                    0
                }
                val sessionParameters = holder.sessionParameters.value
                val extraParameters = holder.extraParameters.value
                val target = third as SessionTarget
                // Only this case returns the created session instead of Unit.
                return (second as SessionFactory).create(
                    operatingMode,
                    graphConfig,
                    false,
                    target,
                    null,
                    sessionParameters,
                    extraParameters
                )
            }
        }
        return Unit
    }
}
