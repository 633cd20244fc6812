/*
 * Renders the steps of a multi-step identity-verification form in Compose, reading from and
 * writing to the form held by the account view model. Each step shows a labelled header, then
 * inputs built by the shared account UI helpers, then a button whose enabled flag is recomputed
 * from current values on every recomposition. Pressing it asks the view model for the next named
 * wizard step: contact, personal, financial, documents, face, then review, which submits. Editable
 * text keeps a local copy keyed on the form value, so typing shows at once while the form stays in
 * step.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object KycFormScreens {

    val genderOptions = listOf("Female", "Male", "Non-binary", "Prefer not to say")
    /**
     * Shared by the nationality dropdown and the country-of-residence dropdown, so a change here
     * affects both.
     */
    val countryOptions = listOf(
        "United Kingdom", "Germany", "Austria", "Belgium", "Bulgaria", "Croatia", "Cyprus", "Czechia",
        "Denmark", "Estonia", "Finland", "France", "Greece", "Hungary", "Ireland", "Italy", "Kazakhstan",
        "Latvia", "Lithuania", "Luxembourg", "Malta", "Netherlands", "Norway", "Poland", "Portugal",
        "Romania", "Slovakia", "Slovenia", "Spain", "Sweden", "Switzerland", "Ukraine", "Uzbekistan", "Other"
    )
    val employmentOptions = listOf("Employed", "Self-employed", "Business owner", "Student", "Retired", "Unemployed")
    val incomeSourceOptions = listOf("Salary", "Business income", "Investments", "Pension", "Savings", "Family support", "Other")
    val annualIncomeOptions = listOf("Under £15,000", "£15,000–£30,000", "£30,000–£60,000", "£60,000–£100,000", "£100,000–£250,000", "Over £250,000")
    val netWorthOptions = listOf("Under £25,000", "£25,000–£100,000", "£100,000–£500,000", "£500,000–£1,000,000", "Over £1,000,000")
    /**
     * Only the entry "Passport" is matched by name elsewhere: identityDocumentsStep makes the back
     * image optional for it, ignoring case, so renaming that entry would make the back side
     * required for every type.
     */
    val documentTypeOptions = listOf("Passport", "National identity card", "Driving licence", "Residence permit")

    @JvmStatic
    @Composable
    fun stepSubtitle(viewModel: AccountViewModel, step: Int) {
        // Out-of-range steps are clamped instead of failing: 0 shows step 1 and 9 shows step 6.
        // The same clamped value chooses both the subtitle text and the body below it.
        val current = step.coerceIn(1, 6)
        val text = when (current) {
            1 -> "Confirm the contact details linked to your profile."
            2 -> "Enter the details exactly as they appear on your identity document."
            3 -> "Complete the information required for regulatory checks."
            4 -> "Photograph the original document inside the app."
            5 -> "Complete the live face scan or use the standard selfie fallback."
            else -> "Review the complete application before secure submission."
        }
        // The subtitle and the step body are two items of one lazy list with 16dp spacing; the
        // 32dp bottom padding leaves room below the last field.
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(18.dp, 16.dp, 18.dp, 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item { Text(text.localize()) }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    when (current) {
                        // Each body comes from a factory taking the view model and two numbers,
                        // and the returned function is invoked directly with the current composer;
                        // only the last number differs between steps.
                        1 -> ViewModelActionWithIndex(viewModel, 0, 1)(currentComposer, 0)
                        2 -> ViewModelIndexAction(viewModel, 0, 29)(currentComposer, 0)
                        3 -> ViewModelIndexAction(viewModel, 0, 28)(currentComposer, 0)
                        4 -> ViewModelActionWithIndex(viewModel, 0, 3)(currentComposer, 0)
                        5 -> ViewModelActionWithIndex(viewModel, 0, 0)(currentComposer, 0)
                        else -> ViewModelActionWithIndex(viewModel, 0, 2)(currentComposer, 0)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun personalDetailsStep(viewModel: AccountViewModel) {
        val form = viewModel.kycForm
        // The local copy is remembered with the form value as key. If the form value changes
        // elsewhere, the copy is rebuilt from it; while typing, each edit writes both the copy and
        // the form, so the key keeps matching the copy.
        var firstName by remember(form.firstName.value) { mutableStateOf(form.firstName.value) }
        var lastName by remember(form.lastName.value) { mutableStateOf(form.lastName.value) }
        var dateOfBirth by remember(form.dateOfBirth.value) { mutableStateOf(form.dateOfBirth.value) }
        LabelledAction(R.drawable.ic_person, 0, "Personal details", "Use the spelling and date shown on your identity document.")(currentComposer, 0)
        AccountUiUtils.textField(firstName, { firstName = it; form.setFirstName(it) }, "First name")
        AccountUiUtils.textField(lastName, { lastName = it; form.setLastName(it) }, "Last name")
        AccountUiUtils.textField(dateOfBirth, { dateOfBirth = it; form.setDateOfBirth(it) }, "Date of birth (YYYY-MM-DD)")
        // Dropdowns keep no local copy: the shown value is read straight from the form, and
        // changes go through a handler built from the form and a number.
        AccountUiUtils.dropdown("Gender", genderOptions, form.gender.value, FieldUpdateHandler(form, 0))
        AccountUiUtils.dropdown("Nationality", countryOptions, form.nationality.value, FieldUpdateHandler(form, 1))
        // Continue stays disabled until all five values are non-blank; a name of only spaces
        // counts as blank. The date of birth is checked only for being non-blank, not for the
        // YYYY-MM-DD shape.
        val enabled = listOf(firstName, lastName, dateOfBirth, form.gender.value, form.nationality.value).all { it.isNotBlank() }
        AccountUiUtils.primaryButton("Continue", { viewModel.goKycStep(KycWizardStep.FINANCIAL) }, Modifier.fillMaxWidth(), enabled)
    }

    @Composable
    fun contactStep(viewModel: AccountViewModel) {
        val form = viewModel.kycForm
        val user = viewModel.user()
        var phone by remember(form.phone.value) { mutableStateOf(form.phone.value) }
        LabelledAction(R.drawable.ic_contact, 0, "Account & contact", "We use these details to contact you about the verification decision.")(currentComposer, 0)
        // The e-mail comes from the profile and cannot be edited here.
        AccountUiUtils.textField(user.email, {}, "Email", readOnly = true)
        AccountUiUtils.textField(phone, { phone = it; form.setPhone(it) }, "Phone")
        // Only the phone gates Continue, since the e-mail is read-only; this step leads on to
        // personal details.
        AccountUiUtils.primaryButton("Continue", { viewModel.goKycStep(KycWizardStep.PERSONAL) }, Modifier.fillMaxWidth(), phone.isNotBlank())
    }

    @Composable
    fun identityDocumentsStep(viewModel: AccountViewModel) {
        val form = viewModel.kycForm
        var number by remember(form.documentNumber.value) { mutableStateOf(form.documentNumber.value) }
        LabelledAction(R.drawable.ic_identity, 0, "Identity documents", "Documents must be photographed now. Gallery uploads are disabled for identity documents.")(currentComposer, 0)
        AccountUiUtils.dropdown("Document type", documentTypeOptions, form.documentType(), FieldUpdateHandler(form, 7))
        AccountUiUtils.textField(number, { number = it; form.setDocumentNumber(it) }, "Document number")
        // Removing the front image sets the form value to null, which disables Continue again on
        // the next recomposition.
        AccountUiUtils.imagePicker("Document — front", form.documentFront.value, FieldUpdateHandler(form, 10)) { form.documentFront.value = null }
        // Example: "Driving licence" makes backRequired true, so both images are needed.
        // "passport" in any case leaves it false, and the back becomes optional with a different
        // label and hint.
        val backRequired = !form.documentType().equals("Passport", ignoreCase = true)
        AccountUiUtils.imagePicker(
            if (backRequired) "Document — back" else "Document — back (optional)",
            form.documentBack.value,
            FieldUpdateHandler(form, 9),
            if (backRequired) "Photograph the reverse side inside the app." else "Add the reverse side only when it contains relevant information."
        ) { form.documentBack.value = null }
        val enabled = form.documentFront.value != null && (!backRequired || form.documentBack.value != null)
        // Needs a non-blank document number as well as the images required above.
        AccountUiUtils.primaryButton("Continue to face verification", { viewModel.goKycStep(KycWizardStep.FACE) }, Modifier.fillMaxWidth(), number.isNotBlank() && enabled, R.drawable.ic_selfie)
    }

    @Composable
    fun faceVerificationStep(viewModel: AccountViewModel) {
        val form = viewModel.kycForm
        LabelledAction(R.drawable.ic_face, 0, "Face verification", "The live scan is recommended. A standard camera selfie remains available if the scan cannot be completed on this device.")(currentComposer, 0)
        // Each card counts as selected when the stored face method equals "liveness" or "selfie";
        // choosing one runs ResetStateAction on the form, with a different number per card.
        AccountUiUtils.optionCard("Live face scan", "Move your head up, right, down and left until the ring is filled.", R.drawable.ic_identity, form.faceMethod() == "liveness", ResetStateAction(form, 0), null)
        AccountUiUtils.optionCard("Standard selfie", "Fallback option using a single photo from the front camera.", R.drawable.ic_selfie, form.faceMethod() == "selfie", ResetStateAction(form, 1), null)
        // Any face method other than "selfie", including an unset one, takes the live-scan branch
        // and its readiness rule.
        val ready = if (form.faceMethod() == "selfie") {
            AccountUiUtils.selfiePreview(form.selfie.value, FieldUpdateHandler(form, 6))
            // A selfie is ready as soon as one image is stored.
            form.selfie.value != null
        } else {
            // Completed poses are stored as a comma-separated list of direction names.
            val result = form.faceVideo.value?.let {
                LivenessCaptureResult(
                    uri = it,
                    durationMs = form.faceVideoDuration.value,
                    directions = form.faceVideoPoses.value.split(",").mapNotNull { pose -> runCatching { LivenessDirection.valueOf(pose.trim().uppercase()) }.getOrNull() }.toSet(),
                    capturedAtMs = form.faceVideoRecordedAt.value
                )
            }
            // Readiness below counts the distinct non-blank entries of the stored string as
            // written. "UP,RIGHT,DOWN,LEFT" gives four and is ready, "UP,UP,RIGHT" gives two and
            // is not, and no video is never ready.
            AccountUiUtils.livenessPreview(result) { form.clearFaceVideo() }
            // All four head poses must have been completed.
            result != null && form.faceVideoPoses.value.split(",").filter { it.isNotBlank() }.toSet().size == 4
        }
        AccountUiUtils.primaryButton("Review application", { viewModel.goKycStep(KycWizardStep.REVIEW) }, Modifier.fillMaxWidth(), ready, R.drawable.ic_review)
    }

    @JvmStatic
    @Composable
    fun financialProfileStep(viewModel: AccountViewModel) {
        val form = viewModel.kycForm
        // Same keyed local-copy pattern as the personal step. Here the text fields write the
        // form's state values directly instead of through setter methods.
        var occupation by remember(form.occupation.value) { mutableStateOf(form.occupation.value) }
        var jobTitle by remember(form.jobTitle.value) { mutableStateOf(form.jobTitle.value) }
        var city by remember(form.city.value) { mutableStateOf(form.city.value) }
        var postCode by remember(form.postCode.value) { mutableStateOf(form.postCode.value) }
        var address by remember(form.address.value) { mutableStateOf(form.address.value) }
        LabelledAction(R.drawable.ic_profile, 0, "Financial profile & residence", "The information is used only for account verification and compliance checks.")(currentComposer, 0)
        AccountUiUtils.dropdown("Employment status", employmentOptions, form.employmentStatus.value, FieldUpdateHandler(form, 5))
        AccountUiUtils.textField(occupation, { occupation = it; form.occupation.value = it }, "Occupation")
        AccountUiUtils.textField(jobTitle, { jobTitle = it; form.jobTitle.value = it }, "Job title")
        AccountUiUtils.dropdown("Income source", incomeSourceOptions, form.incomeSource.value, FieldUpdateHandler(form, 3))
        AccountUiUtils.dropdown("Annual income range", annualIncomeOptions, form.annualIncome.value, FieldUpdateHandler(form, 11))
        AccountUiUtils.dropdown("Net worth range", netWorthOptions, form.netWorth.value, FieldUpdateHandler(form, 2))
        AccountUiUtils.dropdown("Country of residence", countryOptions, form.country.value, FieldUpdateHandler(form, 4))
        AccountUiUtils.textField(city, { city = it; form.city.value = it }, "City")
        AccountUiUtils.textField(postCode, { postCode = it; form.postCode.value = it }, "Postal code")
        AccountUiUtils.textField(address, { address = it; form.address.value = it }, "Address")
        // All ten values, dropdowns and text alike, must be non-blank before the documents step
        // can be reached.
        val enabled = listOf(
            form.employmentStatus.value, occupation, jobTitle, form.incomeSource.value, form.annualIncome.value,
            form.netWorth.value, form.country.value, city, postCode, address
        ).all { it.isNotBlank() }
        AccountUiUtils.primaryButton("Continue", { viewModel.goKycStep(KycWizardStep.DOCUMENTS) }, Modifier.fillMaxWidth(), enabled)
    }

    @Composable
    fun reviewStep(viewModel: AccountViewModel) {
        LabelledAction(R.drawable.ic_review, 0, "Review & submit", "Check each section. You can go back and correct anything before submission.")(currentComposer, 0)
        // The whole form is summarised inside one card so it can be checked before submission.
        AccountUiUtils.card { ReviewSections(viewModel.kycForm) }
        Row(
            Modifier.fillMaxWidth().background(InfoSurface, RoundedCornerShape(16.dp)).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AccountUiUtils.icon(R.drawable.ic_submitted, null, Modifier.size(21.dp), BlueGradStart)
            Spacer(Modifier.width(11.dp))
            Text(
                "Your application is marked as submitted from the mobile app and sent to the bank for compliance review.".localize(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Submission passes a reference to the view model's submitKyc. Unlike the other steps, no
        // enabled flag is passed here.
        AccountUiUtils.primaryButton("Submit for review", viewModel::submitKyc, Modifier.fillMaxWidth(), icon = R.drawable.ic_submit)
    }

    @Composable
    fun sectionHeader(icon: Int, title: String, subtitle: String) {
        // The background is applied before the padding, so the rounded tint also covers the 16dp
        // padded area.
        Row(
            Modifier.fillMaxWidth().background(BlueSurface, RoundedCornerShape(18.dp)).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AccountUiUtils.icon(icon, null, Modifier.size(25.dp), BlueGradStart)
            Spacer(Modifier.width(13.dp))
            // Weight 1 gives the texts all the width left after the 25dp icon and the 13dp spacer,
            // so long text wraps instead of widening the row.
            Column(Modifier.weight(1f)) {
                Text(title.localize(), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(3.dp))
                Text(subtitle.localize(), color = SecondaryText, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    @Composable
    fun fieldGroup(title: String, content: @Composable ColumnScope.() -> Unit) {
        // The content lambda runs inside this same Column, so its children are also spaced 3dp
        // apart, below the title.
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(title.localize(), style = MaterialTheme.typography.titleMedium)
            content()
        }
    }

    /** A titled card around the content its caller gives it. */
    @JvmStatic
    @Composable
    fun infoCard(title: String, content: a1.d_2) = BankCard {
        Text(localize(title), style = MaterialTheme.typography.titleSmall)
        // The content is invoked directly with the current composer, after the title has been
        // emitted.
        content.invoke(currentComposer, 0)
    }
}
