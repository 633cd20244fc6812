// Stand-in for the shrunk build's merged class of foundation layout modifiers
// (androidx.compose.foundation.layout PaddingKt and IntrinsicKt); sizes in dp travel as plain numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** padding(horizontal, vertical). */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(all). */
    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun k(modifier: Modifier, all: Int): Modifier = k(modifier, all.toFloat())

    /** padding(horizontal, vertical) with the default mask (bit 0 horizontal, bit 1 vertical). */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** padding(start, top, end, bottom) with the default mask (bits 0 to 3). */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        fun dp(bit: Int, value: Float) = if (mask and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(dp(0, start), dp(1, top), dp(2, end), dp(3, bottom))
    }

    /** height(IntrinsicSize.Min): a row as high as its tallest child, so dividers can fill it. */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun c(horizontal: Int, vertical: Float, mask: Int): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
}
