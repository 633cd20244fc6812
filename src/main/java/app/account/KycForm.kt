/*
 * Keeps the registration and verification form as one Compose state per field, so any composable
 * that reads a field is drawn again when that field changes. Screens write the states directly or
 * through the setters. The review and the submission read them through [values], whose getters
 * read the live state on every call, so they never hold a copy. setFaceVideo flattens a face-scan
 * result into four fields, and clearFaceVideo empties all four at once. Nothing here checks what
 * is written: "" and null are simply the untouched values.
 */
package app.account

import android.net.Uri
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/** The steps of the identity-verification wizard, each drawn as KycStep(step). */
enum class KycWizardStep(val step: Int) { CONTACT(1), PERSONAL(2), FINANCIAL(3), DOCUMENTS(4), FACE(5), REVIEW(6) }

/** The head turns of the live face scan; the form keeps them lowercase, comma-separated. */
enum class LivenessDirection { LEFT, RIGHT, UP, DOWN }

/**
 * The form of the registration and identity-verification screens: one state per field, as the
 * screens type and pick them. [values] reads them under the names the review and the submission use.
 */
class KycForm {
    // Registration: the account's name, email, password and language.
    val fullName = mutableStateOf("")
    val email = mutableStateOf("")
    val passwordInput = mutableStateOf("")
    /**
     * This is the only text field that starts with a value; every other string field starts as "".
     */
    val language = mutableStateOf("en")

    // Contact and personal details.
    val phone = mutableStateOf("")
    val firstName = mutableStateOf("")
    val lastName = mutableStateOf("")
    val dateOfBirth = mutableStateOf("")
    val gender = mutableStateOf("")
    val nationality = mutableStateOf("")

    // Financial profile and residence.
    val employmentStatus = mutableStateOf("")
    val occupation = mutableStateOf("")
    val jobTitle = mutableStateOf("")
    val incomeSource = mutableStateOf("")
    val annualIncome = mutableStateOf("")
    val netWorth = mutableStateOf("")
    val country = mutableStateOf("")
    val city = mutableStateOf("")
    val postCode = mutableStateOf("")
    val address = mutableStateOf("")

    // The identity document and its photographs.
    val documentType = mutableStateOf("")
    val documentNumber = mutableStateOf("")
    val documentFront = mutableStateOf<Uri?>(null)
    val documentBack = mutableStateOf<Uri?>(null)

    // Face verification: "liveness" (the recorded scan) or "selfie".
    val faceMode = mutableStateOf("liveness")
    val selfie = mutableStateOf<Uri?>(null)
    val faceVideo = mutableStateOf<Uri?>(null)
    /**
     * 0L is the no-scan value for both the duration and the capture time, and it is what
     * setFaceVideo(null) writes back.
     */
    val faceVideoDuration = mutableLongStateOf(0L)
    val faceVideoPoses = mutableStateOf("")
    val faceVideoRecordedAt = mutableLongStateOf(0L)

    /**
     * It is built once per form. Being an inner class, it reads this form's states each time, so a
     * caller can hold it across edits and still see current values.
     */
    val values = Values()

    fun fullName() = fullName.value
    fun password() = passwordInput.value
    fun setEmail(value: String) { email.value = value }
    fun setPhone(value: String) { phone.value = value }
    fun setFirstName(value: String) { firstName.value = value }
    fun setLastName(value: String) { lastName.value = value }
    fun setDateOfBirth(value: String) { dateOfBirth.value = value }
    fun setGender(value: String) { gender.value = value }
    fun setNationality(value: String) { nationality.value = value }
    fun documentType() = documentType.value
    fun setDocumentType(value: String) { documentType.value = value }
    fun setDocumentNumber(value: String) { documentNumber.value = value }
    fun faceMethod() = faceMode.value
    fun setFaceMethod(value: String) { faceMode.value = value }

    /** Keeps a finished face scan: the video, its length, the head turns done and when. */
    fun setFaceVideo(result: LivenessCaptureResult?) {
        // Each line uses a safe call, so a null result writes null, 0, "" and 0; clearFaceVideo
        // relies on exactly this.
        faceVideo.value = result?.uri
        faceVideoDuration.value = result?.durationMs ?: 0L
        // Example: directions LEFT then UP give "left,up". The order follows the result, and a
        // repeated direction stays repeated. An element that is not an enum fails the cast with
        // ClassCastException, and null directions give "".
        faceVideoPoses.value = result?.directions?.joinToString(",") { (it as Enum<*>).name.lowercase() }.orEmpty()
        faceVideoRecordedAt.value = result?.capturedAtMs ?: 0L
    }

    fun clearFaceVideo() = setFaceVideo(null)

    /** The form's values under the names of the review and the submission. */
    inner class Values {
        val firstName get() = this@KycForm.firstName.value
        val lastName get() = this@KycForm.lastName.value
        val dateOfBirth get() = this@KycForm.dateOfBirth.value
        val gender get() = this@KycForm.gender.value
        val phone get() = this@KycForm.phone.value
        val nationality get() = this@KycForm.nationality.value
        val employmentStatus get() = this@KycForm.employmentStatus.value
        val occupation get() = this@KycForm.occupation.value
        val jobTitle get() = this@KycForm.jobTitle.value
        // employer has no state of its own; it returns jobTitle, so the two always agree.
        val employer get() = jobTitle
        val incomeSource get() = this@KycForm.incomeSource.value
        val annualIncome get() = this@KycForm.annualIncome.value
        // annualIncomeRange, netWorthRange, residenceCountry, postalCode and backImageUri each
        // return the getter just above them, so every such pair reads one state.
        val annualIncomeRange get() = annualIncome
        val netWorth get() = this@KycForm.netWorth.value
        val netWorthRange get() = netWorth
        val country get() = this@KycForm.country.value
        val residenceCountry get() = country
        val city get() = this@KycForm.city.value
        // Values has no postCode or address member, so these names resolve to the form's states;
        // postcode and postalCode both end up there.
        val postcode get() = postCode.value
        val postalCode get() = postcode
        val addressLine get() = address.value
        val documentType get() = this@KycForm.documentType.value
        fun documentType() = documentType
        val documentNumber get() = this@KycForm.documentNumber.value
        val documentFront get() = this@KycForm.documentFront.value
        val documentBack get() = this@KycForm.documentBack.value
        val backImageUri get() = documentBack
        // verificationMethod(), faceVerificationMode and the form's faceMethod() all read
        // faceMode, so the face method has a single source.
        fun verificationMethod() = faceMode.value
        val faceVerificationMode get() = faceMode.value
        val selfieImage get() = selfie.value
        val livenessVideo get() = faceVideo.value
        val livenessDurationMs get() = faceVideoDuration.value
        val livenessDirections get() = faceVideoPoses.value
        val livenessCapturedAt get() = faceVideoRecordedAt.value
    }
}
