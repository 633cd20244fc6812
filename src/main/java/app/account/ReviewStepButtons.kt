/*
 * Draws one full-width action button in a lazy list row, choosing its label and view-model action
 * from kind; enabled is passed straight through to ActionButton.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Full-width action button for a lazy list item; [kind] selects the label and the action.
 */
internal class LoanReviewButtonHost(
    private val viewModel: AccountViewModel,
    private val enabled: Boolean,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.Content() = when (kind) {
        // Any kind other than 0 or 1, including negatives, falls through to the review-transfer
        // branch.
        0 -> ActionButton("Preview quote", { viewModel.fetchQuote() }, Modifier.fillMaxWidth(), enabled = enabled)
        1 -> ActionButton("Continue", { viewModel.continueInlineLoan() }, Modifier.fillMaxWidth(), enabled = enabled)
        else -> ActionButton("Review transfer", { viewModel.reviewInlineLoan() }, Modifier.fillMaxWidth(), enabled = enabled)
    }
}
