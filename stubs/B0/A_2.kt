// Stand-in for the shrunk build's names of androidx.compose.foundation.layout types: layout scopes,
// PaddingValues and the spacedBy arrangement; sizes in dp travel as plain numbers.
package B0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias A_2 = androidx.compose.foundation.layout.ColumnScope
typealias V_2 = PaddingValues

/** PaddingValues(start, top, end, bottom). */
fun V_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy(space). */
fun g_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun g_2(space: Int): Arrangement.HorizontalOrVertical = g_2(space.toFloat())
