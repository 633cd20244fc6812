// Stand-in for the shrunk build's invented name of androidx.compose.foundation.lazy.LazyListState, the
// state of a LazyColumn: items() lists its items by index, restoreAt scrolls to one of them.
package app.ui.nav

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.items(): List<Int> = List(layoutInfo.totalItemsCount) { it }

suspend fun LazyListState.restoreAt(index: Int) = animateScrollToItem(index)
