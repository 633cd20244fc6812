/*
 * Renders the full-width confirm button for a transfer list item. Its click handler is remembered
 * per confirmState, so the same callback is kept across recompositions until that state object
 * changes.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ConfirmTransferItem(
    private val confirmState: MutableState<Boolean>,
    private val canConfirm: Boolean,
    private val isProcessing: Boolean,
    private val amount: Double,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) = composer.content {
        // The button is disabled while processing, when canConfirm is false, or unless amount is
        // positive, so an amount of 0.0 never enables it.
        ConfirmButton(
            label = "Confirm transfer",
            onClick = remember(confirmState) { StateSetter2(confirmState, 23) },
            modifier = Modifier.fillMaxWidth(),
            enabled = canConfirm && !isProcessing && amount > 0.0,
            // drawable resource id
            icon = 2131230873,
        )
    }
}
