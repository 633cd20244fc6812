// Stand-in for the shrunk build's name of androidx.compose.ui.unit.Constraints, boxed from its packed
// value.
package a2

import androidx.compose.ui.unit.Constraints

/** The Constraints of a packed value. */
fun a_2(value: Long): Constraints = Constraints(value)
