@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's name of androidx.compose.ui.text.style.TextAlign (its boxed form), built from its value.
package Z1

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign with this value (3 = Center). */
fun k_2(value: Int): TextAlign = TextAlign(value)
