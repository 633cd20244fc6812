/*
 * Scrolls a lazy list to its last item, reading messages from AccountViewModel and the item count
 * from the list's latest layout.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal class PollingRefresher(
    private val viewModel: AccountViewModel,
    private val addNewFlow: LazyListState,
) {
    // Scrolls to the last list item once messages are present.
    suspend operator fun invoke() {
        if (viewModel.ticketMessages.value.isEmpty()) {
            return
        }
        // The pause gives the list time for a layout pass that includes new items, because
        // totalItemsCount reflects the last measured layout.
        delay(60L)
        val lastIndex = addNewFlow.layoutInfo.totalItemsCount - 1
        // A list that has laid out no items reports 0, giving -1, so the scroll is skipped.
        if (lastIndex >= 0) {
            addNewFlow.animateScrollToItem(lastIndex)
        }
    }
}
