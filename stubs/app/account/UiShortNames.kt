// Stand-in for the shrunk build's short names of Compose UI, foundation and material3 members
// (androidx.compose.ui, androidx.compose.foundation) as the lowered code of this package calls them:
// each hands on to the real member. Colours, sizes and offsets travel as packed Long values.
package app.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** align(alignment) of a Box's content. */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** items(count, key, contentType, itemContent). */
internal fun LazyListScope.o(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: Any) =
    D0.g_2.o(this, count, key, contentType, itemContent)

/** size, packed. */
internal fun DrawScope.c(): Long = pack(size.width, size.height)

/** dp to px. */
internal fun DrawScope.w(dp: Float): Float = dp.dp.toPx()

internal fun DrawScope.w(dp: Int): Float = w(dp.toFloat())

/** drawCircle(color, radius, center, style) with the default mask (bit 4 style). */
internal fun DrawScope.Companion.L(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(Color(color.toULong()), radius, offset(center), style = style(style, mask, 4))

/** drawRoundRect(color, topLeft, size, cornerRadius, style) with the default mask (bit 4 style). */
internal fun DrawScope.Companion.Q(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
    scope.drawRoundRect(
        Color(color.toULong()), offset(topLeft), Size(high(size), low(size)), CornerRadius(high(cornerRadius), low(cornerRadius)),
        style = style(style, mask, 4),
    )

/** drawPath(path, brush, alpha, style) with the default mask (bit 2 alpha, bit 3 style). */
internal fun DrawScope.Companion.E(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, style(style, mask, 3))

/** drawPath(path, color, style) with the default mask (bit 2 alpha, bit 3 style). */
internal fun DrawScope.Companion.B(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()), style = style(style, mask, 3))

/**
 * copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) with the default mask of
 * the real copy (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight).
 */
internal fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, lineHeight: Long, unused: Any?, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) O1.textUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) O1.textUnit(letterSpacing) else style.letterSpacing,
        lineHeight = if (given(17)) O1.textUnit(lineHeight) else style.lineHeight,
    )
}

/**
 * Only the style bit of the mask is read, and a null style also gives Fill, whereas the real draw
 * calls take no null style. Other default bits, such as those for radius and center in drawCircle,
 * are not read, so those arguments are used as passed instead of taking their defaults.
 */
private fun style(style: DrawStyle?, mask: Int, bit: Int): DrawStyle = if (mask and (1 shl bit) != 0 || style == null) Fill else style

private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())

private fun low(packed: Long) = Float.fromBits(packed.toInt())

private fun offset(packed: Long) = Offset(high(packed), low(packed))

private fun pack(high: Float, low: Float) = (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xffffffffL)
