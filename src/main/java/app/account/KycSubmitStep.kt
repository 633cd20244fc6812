/*
 * Sends the KYC form as one multipart upload. It marks the view model busy, builds text fields
 * from the form values, adds the document and face-capture files, and posts them. On success it
 * resets the form, blanks the user's KYC status and restarts navigation. Any thrown error goes to
 * handleError, and the busy flag is cleared in every case.
 */
package app.account

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class KycSubmitStep(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setBusy(true)
        viewModel.setError(null)
        try {
            val form = viewModel.kycForm.values
            // Any method other than "selfie" is reported as liveness_video. The four liveness
            // fields carry real values only when the method is exactly "liveness"; otherwise they
            // are sent as "" or "0".
            val fields = mapOf(
                "first_name" to form.firstName,
                "last_name" to form.lastName,
                "dob" to form.dateOfBirth,
                "gender" to form.gender,
                "phone" to form.phone,
                "nationality" to form.nationality,
                "employment_status" to form.employmentStatus,
                "occupation" to form.occupation,
                "job_title" to form.jobTitle,
                "income_source" to form.incomeSource,
                "annual_income_range" to form.annualIncomeRange,
                "net_worth_range" to form.netWorthRange,
                "residence_country" to form.residenceCountry,
                "residence_city" to form.city,
                "postal_code" to form.postcode,
                "address_line" to form.addressLine,
                "document_type" to form.documentType(),
                "document_number" to form.documentNumber,
                "submission_source" to "mobile_app",
                "verification_method" to if (form.verificationMethod() == "selfie") "static_selfie" else "liveness_video",
                "liveness_version" to if (form.verificationMethod() == "liveness") "direction-ring-v1" else "",
                "liveness_duration_ms" to if (form.verificationMethod() == "liveness") form.livenessDurationMs.toString() else "0",
                "liveness_directions" to if (form.verificationMethod() == "liveness") form.livenessDirections else "",
                "liveness_captured_at" to if (form.verificationMethod() == "liveness") form.livenessCapturedAt.toString() else "0",
            )

            val parts = mutableListOf<FilePart>()
            val resolver = viewModel.context.contentResolver
            // Skips null URIs. The MIME type comes from the content resolver and falls back to the
            // given type when the resolver does not know it.
            fun add(field: String, uri: Uri?, fallbackMime: String) {
                if (uri != null) parts += FilePart(field, uri, resolver.getType(uri) ?: fallbackMime)
            }
            add("document_front", form.documentFront, "image/jpeg")
            add("document_back", form.documentBack, "image/jpeg")
            // Only one face file is sent. It is chosen by the same "selfie" test used for
            // verification_method, so the field and the file always agree.
            if (form.verificationMethod() == "selfie") {
                add("selfie", form.selfieImage, "image/jpeg")
            } else {
                add("liveness_video", form.livenessVideo, "video/mp4")
            }

            viewModel.api.uploadMultipart("/api/mobile/v1/kyc/submit", fields, parts)
            viewModel.resetKycForm()
            // The status is set to an empty string locally after the upload succeeds.
            viewModel.setUser(viewModel.user.copy(kycStatus = ""))
            // The new screen stack starts at Home if a PIN already exists for this session, and at
            // PIN creation otherwise.
            viewModel.resetScreenStack(if (viewModel.store.hasPinForSession()) Screen.Home else Screen.PinCreate)
        } catch (error: Throwable) {
            viewModel.handleError(error)
        } finally {
            viewModel.setBusy(false)
        }
    }
}
