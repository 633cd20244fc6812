package app.account

import android.net.Uri

/**
 * Sends one form-field callback to LoanFormState according to kind. Any kind outside 0–10 is
 * treated as income.
 */
internal class FieldUpdateHandler(
    private val target: LoanFormState,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The casts are not checked against kind, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> target.setMaritalStatus(o as String)
            1 -> target.setEmail(o as String)
            2 -> target.setAccountNumber(o as String)
            3 -> target.setBankName(o as String)
            4 -> target.setCity(o as String)
            5 -> target.setEmployer(o as String)
            6 -> target.selfieUrl.value = o as Uri
            7 -> {
                target.documentType.value = o as String
            }
            8 -> {
                // A null result resets both times to 0 and the directions text to an empty string.
                val result = o as LivenessCaptureResult?
                target.errorMessage.value = result?.uri
                target.lastUpdated.value = result?.durationMs ?: 0L
                val list = result?.directions
                target.pendingText.value = if (list != null) list.joinToString(",", transform = ValueMapper(16)) else ""
                target.requestTimestamp.value = result?.capturedAtMs ?: 0L
            }
            9 -> target.expiryDate.value = o as Uri
            10 -> target.photoUrl.value = o as Uri
            else -> target.setIncome(o as String)
        }
    }
}
