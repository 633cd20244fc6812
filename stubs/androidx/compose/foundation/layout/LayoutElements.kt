// Stand-in for the shrunk build's uses of foundation layout elements that are internal there
// (androidx.compose.foundation.layout LayoutWeightElement and FillElement): the public modifiers
// that build them.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

typealias FillElement = Modifier

/** LayoutWeightElement(weight, fill): RowScope/ColumnScope weight. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = B0.c0_2.a(Modifier, weight, fill)
