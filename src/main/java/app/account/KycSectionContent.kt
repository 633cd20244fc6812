/*
 * Builds the read-only KYC review summary from a KycForm.Values snapshot as label and value
 * InfoRow lines, grouped into identity, financial profile, and residence-with-verification
 * sections. The else branch wraps each group in a titled KycReviewSection and calls this same
 * composable again with kind 0, 1 and 2, with dividers between them, so each section's rows are
 * written only once.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

// kind 0..2 render a single review section, any other value renders all three sections.
@Composable
internal fun ColumnScope.KycSectionContent(
    form: KycForm.Values,
    kind: Int,
) {
    when (kind) {
        0 -> {
            // The name is trimmed so that a blank first or last name leaves no stray space, e.g.
            // "" + " " + "Lee" gives "Lee".
            InfoRow(
                key = "Name",
                value = (form.firstName + " " + form.lastName).trim(),
            )
            InfoRow(
                key = "Date of birth",
                value = form.dateOfBirth,
            )
            InfoRow(
                key = "Gender",
                value = optionLabel(form.gender),
            )
            InfoRow(
                key = "Nationality",
                value = optionLabel(form.nationality),
            )
        }
        1 -> {
            // Blank parts are dropped before joining, so "Employed", "Nurse", "" shows "Employed ·
            // Nurse"; if every part is blank, the value is empty.
            InfoRow(
                key = "Employment",
                value = listOf(
                    form.employmentStatus,
                    form.occupation,
                    form.employer,
                ).filter { item -> item.isNotBlank() }.joinToString(" · "),
            )
            InfoRow(
                key = "Income source",
                value = optionLabel(form.incomeSource),
            )
            InfoRow(
                key = "Annual income",
                value = optionLabel(form.annualIncome),
            )
            InfoRow(
                key = "Net worth",
                value = optionLabel(form.netWorth),
            )
        }
        2 -> {
            // The same blank filtering applies to the address, with its parts joined by commas.
            InfoRow(
                key = "Residence",
                value = listOf(
                    form.addressLine,
                    form.city,
                    form.postalCode,
                    form.country,
                ).filter { item -> item.isNotBlank() }.joinToString(", "),
            )
            InfoRow(
                key = "Document",
                value = optionLabel(form.documentType) + " · " + form.documentNumber,
            )
            InfoRow(
                key = "Document images",
                value = optionLabel(
                    if (form.backImageUri != null) {
                        "Front and back photographed"
                    } else {
                        "Front photographed"
                    },
                ),
            )
            InfoRow(
                key = "Face verification",
                value = optionLabel(
                    if (form.faceVerificationMode == "selfie") {
                        "Standard selfie"
                    } else {
                        "Live face scan video"
                    },
                ),
            )
        }
        else -> {
            // The nested calls pass kind 0, 1 or 2, so each one takes a single-section branch and
            // does not recurse further.
            KycReviewSection(title = "Identity") { KycSectionContent(form, 0) }
            HorizontalDivider(color = AppTheme.borderTop)
            KycReviewSection(title = "Financial profile") { KycSectionContent(form, 1) }
            HorizontalDivider(color = AppTheme.borderTop)
            KycReviewSection(title = "Residence & verification") { KycSectionContent(form, 2) }
        }
    }
}
