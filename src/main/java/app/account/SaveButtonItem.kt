/*
 * Draws a full-width primary button that saves a beneficiary, labelled "Save beneficiary" when
 * beneficiaryId is null and "Save changes" otherwise. Its click handler is a SubmitTransferAction
 * built from the view model, the fixed recipient name and IBAN, and the live form states;
 * isEnabled alone decides whether it can be pressed.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The form fields are kept as MutableState holders and passed on unread, so the action receives
 * the holders rather than values captured during composition.
 */
class SaveButtonItem(
    private val beneficiaryId: Long?,
    private val viewModel: AccountViewModel,
    private val nameState: MutableState<String>,
    private val recipientName: String,
    private val accountState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val iban: String,
    private val bankState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val countryState: MutableState<String>,
    private val isEnabled: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The label only reflects whether an id exists; the same action type handles both the new
        // and the edit case.
        AccountUiUtils.PrimaryButton(
            text = if (beneficiaryId == null) "Save beneficiary" else "Save changes",
            onClick = SubmitTransferAction(
                viewModel,
                beneficiaryId,
                recipientName,
                iban,
                nameState,
                accountState,
                noteState,
                bankState,
                cityState,
                countryState,
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            icon = R.drawable.ic_add_beneficiary,
        )
    }
}
