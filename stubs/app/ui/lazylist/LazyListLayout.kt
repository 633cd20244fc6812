// Stand-in for the shrunk build's invented name of androidx.compose.foundation.lazy.LazyDslKt
// (LazyRow). The shrunk build dropped reverseLayout and kept the default mask in the order of the
// real parameters (bit 0 modifier, 1 state, 2 contentPadding, 4 horizontalArrangement ...).
package app.ui.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import S0.content

object LazyListLayout {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun list(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.content {
            // verticalAlignment, flingBehavior and overscrollEffect are never passed on, even when
            // the mask marks them given, so LazyRow keeps its own defaults (verticalAlignment
            // Alignment.Top) where the library uses the caller's values.
            LazyRow(
                modifier = if (given(0)) modifier ?: Modifier else Modifier,
                state = if (given(1) && state != null) state else rememberLazyListState(),
                contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(),
                horizontalArrangement = if (given(4) && horizontalArrangement != null) horizontalArrangement else Arrangement.Start,
                userScrollEnabled = if (given(7)) userScrollEnabled else true,
                content = content as (LazyListScope) -> Unit,
            )
        }
    }
}
