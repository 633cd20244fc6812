package app.account

import android.net.Uri

/**
 * Sends one pick of the identity-verification wizard (KycForm) to its field according to kind:
 * the dropdowns, the photos and the face scan. Any kind outside 0–10 is treated as the annual income.
 */
internal class FieldUpdateHandler(
    private val target: KycForm,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The casts are not checked against kind, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> target.setGender(o as String)
            1 -> target.setNationality(o as String)
            2 -> target.netWorth.value = o as String
            3 -> target.incomeSource.value = o as String
            4 -> target.country.value = o as String
            5 -> target.employmentStatus.value = o as String
            6 -> target.selfie.value = o as Uri
            7 -> {
                target.documentType.value = o as String
            }
            8 -> {
                // A null result resets both times to 0 and the directions text to an empty string.
                target.setFaceVideo(o as LivenessCaptureResult?)
            }
            9 -> target.documentBack.value = o as Uri
            10 -> target.documentFront.value = o as Uri
            else -> target.annualIncome.value = o as String
        }
    }
}
