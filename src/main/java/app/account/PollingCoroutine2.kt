package app.account

import androidx.compose.foundation.lazy.LazyListState
import app.ui.nav.items
import app.ui.nav.restoreAt
import kotlinx.coroutines.delay

// When messages are present, waits 60 ms and then restores the last entry.
internal suspend fun pollingCoroutine2(viewModel: AccountViewModel, store: LazyListState) {
    if (viewModel.conversionMessagesState.value.isEmpty()) return
    delay(60)
    val size = store.items().size
    // An empty stack gives -1 here, so nothing is restored.
    val push = size - 1
    if (push >= 0) store.restoreAt(push)
}
