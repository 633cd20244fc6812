/*
 * Acts as either a step header or a Continue button inside the transfer list, depending on which
 * constructor built it. The step-only constructor draws a header for one of four steps, with a
 * title and hint chosen by step. The view-model constructor maps kind to step kind + 2 and draws a
 * button that moves to that step.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TransferStepHeaderItem private constructor(
    private val step: Int,
    private val viewModel: AccountViewModel?,
    private val canContinue: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(step: Int) : this(step, null, false)

    /** The Continue button of the details step (kind 1) or the amount step (kind 2): the next step opens once [canContinue]. */
    constructor(viewModel: AccountViewModel, canContinue: Boolean, kind: Int) : this(kind + 2, viewModel, canContinue)

    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) = composer.content {
        // For example, kind 1 yields step 3, the Amount step, and kind 2 yields step 4, which the
        // header texts label Review.
        if (viewModel != null) {
            PrimaryButton("Continue", { viewModel.goTransferStep(step) }, Modifier.fillMaxWidth(), canContinue)
        } else {
        StepHeader(
            step,
            4,
            when (step) {
                // Any step outside 1 to 3, including 0, falls through to the Review title and
                // hint.
                1 -> "Choose transfer type"
                2 -> "Transfer details"
                3 -> "Amount"
                else -> "Review"
            },
            when (step) {
                1 -> "Select how the payment should be sent."
                2 -> "Enter the destination details."
                3 -> "Enter the amount and payment purpose."
                else -> "Check everything before submitting."
            },
        )
        }
    }
}
