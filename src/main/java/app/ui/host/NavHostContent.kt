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
    scope: Modifier, backStack: LazyListState, navGraph: PaddingValues, enabled: Boolean, theme: FlingBehavior, visible: Boolean,
    colors: OverscrollEffect?, shapes: Alignment.Horizontal?, typography: Arrangement.Vertical?, layoutDirection: Alignment.Vertical?,
    modifier: Arrangement.Horizontal?, onClick: (Any?) -> Any?, composer: Composer, changed: Int, changedFlags: Int, flags: Int,
) = composer.content {
    LazyColumn(
        scope, backStack, navGraph, enabled, typography ?: Arrangement.Top, shapes ?: Alignment.Start, theme, visible,
        content = onClick as LazyListScope.() -> Unit,
    )
}
