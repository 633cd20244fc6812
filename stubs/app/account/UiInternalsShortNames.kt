@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's short names of Compose UI, foundation and interaction members that
// the merged library code of this package calls: each hands on to the real member. Offsets and sizes
// travel as packed Long values.
package app.account

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** The span in the current line. */
internal val GridItemSpan.a: Long get() = currentLineSpan.toLong()

/** size, packed: width in the high and height in the low 32 bits. */
internal fun LayoutCoordinates.R(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** The packed value: x bits in the high and y bits in the low 32 bits. */
internal val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** FontSynthesis.value, internal to its library. */
internal val FontSynthesis.a: Int get() = value

/** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) with style and synthesis as their values. */
internal fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))
