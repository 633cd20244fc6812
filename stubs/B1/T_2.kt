// Stand-in for the shrunk build's names of androidx.compose.ui.layout.Placeable.PlacementScope's
// placing calls with their default zIndex (and layer) folded in (T_2), of Placeable (U_2) and of
// LayoutCoordinates (t_2). Which short name is which placing call is read from their order in the
// real class; nothing in the callers tells them apart.
package B1

import androidx.compose.ui.layout.Placeable

typealias U_2 = Placeable
typealias t_2 = androidx.compose.ui.layout.LayoutCoordinates

object T_2 {
    /** placeRelative(placeable, x, y). */
    @JvmStatic
    fun d(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

    /** place(placeable, x, y). */
    @JvmStatic
    fun f(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    /** placeRelativeWithLayer(placeable, x, y) with the default layer. */
    @JvmStatic
    fun g(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelativeWithLayer(x, y) }
}
