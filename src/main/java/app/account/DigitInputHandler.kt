/*
 * Variant 0 keeps only the digits of the text and resets status to false. Any other variant clears
 * digits and sets status to "enable" or "disable".
 */
package app.account

import androidx.compose.runtime.MutableState

class DigitInputHandler(
  @JvmField val digits: MutableState<Any?>,
  @JvmField val status: MutableState<Any?>,
  @JvmField val variant: Int
) : Function1<Any?, Any?> {
  override fun invoke(
    o: Any?
  ): Any? {
    when (variant) {
      0 -> {
        // keep only digits, at most six of them
        val value = o as String
        val builder = StringBuilder()
        val length = value.length
        for (i in 0 until length) {
          val ch = value[i]
          if (Character.isDigit(ch)) {
            builder.append(ch)
          }
        }
        // For example, "12a3-4567 8" keeps 12345678 and stores 123456. Character.isDigit also
        // accepts non-ASCII digits.
        digits.value = builder.toString().take(6)
        status.value = false
        return Unit
      }
      else -> {
        val enabled = o as Boolean
        digits.value = null
        status.value = if (enabled) "enable" else "disable"
        return Unit
      }
    }
  }
}
