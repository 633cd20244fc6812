/*
 * Gives lazy grid items a fixed width: every call ignores the scope and returns a GridItemSpan of
 * the same span count.
 */
package app.account

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemKeyLambda(
    val span: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(span)
    }
}
