@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's name of androidx.compose.foundation.lazy.grid.LazyGridSpanKt; a
// span travels as its packed Long value.
package Y3

import androidx.compose.foundation.lazy.grid.GridItemSpan

object u_2 {
    /** GridItemSpan(currentLineSpan). */
    @JvmStatic
    fun a(currentLineSpan: Int): Long = GridItemSpan(currentLineSpan).packedValue
}
