/*
 * Draws a compliance warning: a shield icon beside a title and body whose wording depends on
 * isUnderReview, followed by a full-width "Contact Support" button. The Row and the button are
 * emitted as two siblings into the caller's layout, so a calling Column stacks them vertically.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * color tints both the icon and the title; the body text always uses AppColors.mutedText; onClick
 * is wired only to the support button.
 */
class RestrictedAccountBanner(
    private val color: Color,
    private val onClick: () -> Unit,
    private val isUnderReview: Boolean,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row {
            AccountUiUtils.AppIcon(
                icon = icon_bank_shield,
                contentDescription = null,
                modifier = Modifier.size(23.dp).padding(top = 2.dp),
                tint = color,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column the row width left after the 23dp icon and the 12dp
            // spacer, so long messages wrap instead of overflowing.
            Column(modifier = Modifier.weight(1f)) {
                // isUnderReview true shows the review title; false shows the generic restriction
                // title.
                Text(
                    text = MessageLocalizer.localize(
                        if (isUnderReview) "Account under AML review" else "Account operations are restricted",
                    ),
                    color = color,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = MessageLocalizer.localize(
                        if (isUnderReview) {
                            "One or more accounts are under a compliance review. Outgoing operations may be unavailable. Contact Support for assistance."
                        } else {
                            "One or more accounts have restricted outgoing operations. Open the account details or contact Support."
                        },
                    ),
                    color = AppColors.mutedText,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Emitted after the Row, so in a calling Column it sits below the warning text.
        AccountUiUtils.SecondaryButton(
            text = "Contact Support",
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            icon = icon_bank_support_agent,
        )
    }
}
