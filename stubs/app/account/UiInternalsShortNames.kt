@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's short names of Compose UI, foundation and interaction members that
// the merged library code of this package calls: each hands on to the real member. Offsets and sizes
// travel as packed Long values.
package app.account

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PlatformTextInputService

/** tryEmit. */
internal fun MutableInteractionSource.b(interaction: Interaction): Boolean = tryEmit(interaction)

/** add. */
internal fun <E> MutableScatterSet<E>.j(element: E): Boolean = add(element)

/** The span in the current line. */
internal val GridItemSpan.a: Long get() = currentLineSpan.toLong()

/** size, packed: width in the high and height in the low 32 bits. */
internal fun LayoutCoordinates.R(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** The packed value: x bits in the high and y bits in the low 32 bits. */
internal val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** value. */
internal val FontStyle.a: Int get() = value

internal val FontSynthesis.a: Int get() = value

/** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) with style and synthesis as their values. */
internal fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

/** requestFocus. */
internal fun FocusRequester.Companion.b(requester: FocusRequester) = requester.requestFocus()

/** bringIntoView(rect). */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun BringIntoViewRequester.a(rect: Rect?) = bringIntoView(rect)

/** stopInput. */
internal fun PlatformTextInputService.h() = stopInput()
