@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's name of androidx.compose.ui.unit.TextUnitKt; a text unit
// travels as its packed Long value, as in lowered code.
package Z3

import androidx.compose.ui.unit.sp

object S_2 {
    /** value.sp. */
    @JvmStatic
    fun b(value: Int): Long = value.sp.packedValue
}
