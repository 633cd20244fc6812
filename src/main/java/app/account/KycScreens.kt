/*
 * Builds the review of the verification form. ReviewSections passes the form's live
 * [KycForm.values] to KycSectionContent, and each section's title and each picked option are
 * translated through localize.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The review of the verification form: identity, financial profile, residence and verification. */
@Composable
fun ColumnScope.ReviewSections(form: KycForm) = KycSectionContent(form.values, 3)

/** One titled section of the review. */
@Composable
fun KycReviewSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    // spacedBy puts 6dp between every child, so the title also sits 6dp above the first content
    // row.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(localize(title), style = MaterialTheme.typography.titleMedium)
        content()
    }
}

/** A picked option as the review shows it: the option's label in the user's language. */
@Composable
fun optionLabel(value: String) = localize(value)
