@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's names of androidx.compose.foundation.lazy.grid types: the item
// scopes, GridCells.Fixed and GridItemSpan (boxed from its packed Long value).
package E0

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias b_2 = GridItemSpan

/** GridCells.Fixed(count). */
fun a_2(count: Int): GridCells = GridCells.Fixed(count)

/** The GridItemSpan of a packed value (the real constructor is internal). */
fun b_2(packed: Number): GridItemSpan = GridItemSpan(packed.toLong())
