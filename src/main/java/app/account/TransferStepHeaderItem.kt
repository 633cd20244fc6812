package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class TransferStepHeaderItem(
    private val step: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) {
        // The header shows step n of 4. Any step other than 1 to 3, including 0 or above 4, gets
        // the Review texts, while the raw number is still passed through.
        SectionHeader(
            step,
            4,
            when (step) {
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
