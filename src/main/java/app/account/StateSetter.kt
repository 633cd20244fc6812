/*
 * Writes a callback's argument into one of three MutableState fields on a ConversionForm: Long
 * values for kinds 0 and 1, and a String otherwise. An argument of any other type throws
 * ClassCastException.
 */
package app.account

import androidx.compose.runtime.MutableState

class StateSetter(val owner: ConversionForm, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        val v = p0
        when (kind) {
            0 -> (owner.U as MutableState<Any?>).value = v as Long
            1 -> (owner.V_3 as MutableState<Any?>).value = v as Long
            else -> (owner.W as MutableState<Any?>).value = v as String
        }
        return Unit
    }
}
