@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's name of androidx.compose.ui.text.TextStyle; colours and text
// units travel as their packed Long values, as in lowered code.
package O1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** A TextUnit from its packed value. */
internal fun textUnit(packed: Long): TextUnit = TextUnit(packed)

/** A Color from its packed value. */
internal fun color(packed: Long): Color = Color(packed.toULong())
