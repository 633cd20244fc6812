// Stand-in for the shrunk build's name of androidx.compose.ui.geometry.Size; a size travels as its
// packed Long value.
package k1

import androidx.compose.ui.geometry.Size

object e_2 {
    /** minDimension. */
    @JvmStatic
    fun c(size: Long): Float = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())).minDimension
}
