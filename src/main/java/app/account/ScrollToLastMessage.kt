/*
 * Runs in the caller's coroutine and reads two sources: the view model's message state only
 * decides whether to act, while the scroll target comes from the list's layout item count, read
 * after the pause.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

// When messages are present, waits 60 ms and then scrolls to the last entry.
internal suspend fun scrollToLastMessage(viewModel: AccountViewModel, store: LazyListState) {
    if (viewModel.conversionMessagesState.value.isEmpty()) return
    delay(60)
    // The count is read after the delay, so it reflects the layout as it stands then, not when the
    // call began.
    val size = store.layoutInfo.totalItemsCount
    // An empty list gives -1 here, so nothing is scrolled to.
    val last = size - 1
    if (last >= 0) store.animateScrollToItem(last)
}
