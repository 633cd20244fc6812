// Stand-in for the shrunk build's name of androidx.compose.foundation.text.selection.SelectionAdjustment,
// internal to foundation. Used only as a type here.
package N0

interface u_2
