/*
 * Acts as a callback that writes one untyped argument into the given FormState, with variant
 * choosing the target: 0 sets checked, 1 passes text to updateText, and any other variant stores a
 * Long in pendingId.
 */
package app.account

class JBLeaveGestureSessionState(
    val account: FormState,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // A mismatched argument type throws ClassCastException here and in the other
                // branches, and every branch returns Unit.
                val checked = p1 as Boolean
                account.checked.value = checked
                return Unit
            }
            1 -> {
                val text = p1 as String
                account.updateText(text)
                return Unit
            }
            else -> {
                val id = p1 as Long
                account.pendingId.value = id
                return Unit
            }
        }
    }
}
