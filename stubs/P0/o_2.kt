// Stand-in for the shrunk build's name of androidx.compose.material3.BottomSheetDefaults; colours
// travel as their packed Long value.
package P0

import O1.color
import S0.content
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterial3Api::class)
class o_2 private constructor() {
    /**
     * DragHandle(modifier, width, height, shape, color): lowered calls give at most the colour, the
     * other parameters keep their defaults (mask bits 0 to 3); bit 4 set leaves the colour default too.
     */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, mask: Int) {
        composer.content {
            // modifier, width, height and shape are ignored whatever the mask; the real DragHandle
            // uses any given.
            if (mask and 0x10 == 0) BottomSheetDefaults.DragHandle(color = color(color)) else BottomSheetDefaults.DragHandle()
        }
    }

    companion object {
        /** The BottomSheetDefaults object. */
        @JvmField
        val a = o_2()
    }
}
