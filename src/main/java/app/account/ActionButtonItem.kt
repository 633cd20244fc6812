/*
 * Draws one of two full-width primary buttons chosen by kind. Kind 0 is "Submit application" and
 * is enabled while form.agreed holds true. Any other kind is "Continue", enabled only when the
 * requested amount, the term and the loan purpose all pass their checks. Each button's click
 * handler is a ViewModelActions built from viewModel, kept in the composer's remembered slot and
 * rebuilt only when viewModel changes.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ActionButtonItem(
    val viewModel: AccountViewModel,
    val form: LoanApplicationForm,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Remembered click action, recreated when the view model changes
                    composer.startReplaceGroup(5004770)
                    val viewModelChanged = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    // On the first composition the slot holds Composer.Empty, so the action is
                    // created and stored. Later passes reuse the stored action unless
                    // composer.changed reported a different viewModel.
                    if (viewModelChanged || onClick == Composer.Empty) {
                        onClick = ViewModelActions(viewModel, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    // The cast relies on this group's slot holding only the action stored just
                    // above.
                    val action = onClick as Function0<Unit>
                    composer.endReplaceGroup()
                    AccountUi.PrimaryButton(
                        "Submit application",
                        action,
                        Modifier.fillMaxWidth(1.0f),
                        form.agreed.value as Boolean,
                        2131230884,
                        composer,
                        390,
                        0,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    val viewModelChanged = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick == Composer.Empty) {
                        // The Continue branch builds its action with code 6, so it is separate
                        // from the submit action built with code 5.
                        onClick = ViewModelActions(viewModel, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as Function0<Unit>
                    composer.endReplaceGroup()
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // A null amount counts as 0.0, which disables the button. For example, amount
                    // "0", term "12" and purpose "car" give 0.0 > 0.0, which is false, so the
                    // button is disabled.
                    val amount = AccountUi.parseAmount(form.requestedAmount.value)
                    // The term must parse as a whole number: "12" gives 12 and can enable the
                    // button, while "12.5" or "" give null, then 0, and disable it. A purpose of
                    // only spaces counts as blank.
                    AccountUi.PrimaryButton(
                        "Continue",
                        action,
                        modifier,
                        (amount ?: 0.0) > 0.0 && (form.term.value.toLongOrNull() ?: 0L) > 0L &&
                            !form.loanPurpose.value.isBlank(),
                        null,
                        composer,
                        390,
                        16,
                    )
                }
            }
        }
    }
}

/** The application can be sent once the applicant has agreed to the terms. */
