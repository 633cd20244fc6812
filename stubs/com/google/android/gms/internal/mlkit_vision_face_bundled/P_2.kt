// Stand-in for the shrunk build's names of foundation drawing functions that it moved into this
// package (androidx.compose.foundation BorderKt, BorderStrokeKt, CanvasKt and ScrollKt); colours
// travel as their packed Long value and sizes in dp as plain numbers.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object P_2 {
    /** border(width, color, shape). */
    @JvmStatic
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun a(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = a(modifier, width.toFloat(), color, shape)
}

object Q_2 {
    /** BorderStroke(width, color). */
    @JvmStatic
    fun a(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

object W_2 {
    /** horizontalScroll(state, reverseScrolling). */
    @JvmStatic
    fun b(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean): Modifier =
        modifier.horizontalScroll(state, reverseScrolling = reverseScrolling)
}
