package app.ui.host

import S0.content
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A lazy list in the lowered form its restart lambda (NavHostContentLambda) calls: the modifier, its
 * state, the padding, reversed, the fling, whether it scrolls, the overscroll, the alignments and
 * arrangements, and the content that lists its items.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun NavHostContent(
    modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean, flingBehavior: FlingBehavior, userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?, horizontalAlignment: Alignment.Horizontal?, verticalArrangement: Arrangement.Vertical?, verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?, content: (Any?) -> Any?, composer: Composer, changed: Int, changedFlags: Int, defaults: Int,
) = composer.content {
    LazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled,
        content = content as LazyListScope.() -> Unit,
    )
}
