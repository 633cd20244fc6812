// Stand-in for the shrunk build's names of androidx.compose.foundation.interaction types: each is
// only another name of the real type.
package z0

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
