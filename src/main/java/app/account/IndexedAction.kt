/*
 * Runs one of several actions chosen by the kind code fixed at construction, on the list also
 * fixed then. Kinds 0 to 4 read the element at the numeric index passed in and return null. Every
 * other kind takes a placement scope, passes each item cast to Placeable with offset 0, 0 to a
 * helper on B1.T_2, and returns Unit.
 */
package app.account

import androidx.compose.ui.layout.Placeable

class IndexedAction(
    private val kind: Int,
    private val items: ArrayList<Any>
) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        when (kind) {
            // A non-Number argument fails the cast. An index outside 0 until items.size throws
            // IndexOutOfBoundsException.
            0, 1, 2, 3, 4 -> {
                // Only looks the index up; no value is produced.
                items[(any as Number).toInt()]
                return null
            }
            5 -> {
                val t = any as androidx.compose.ui.layout.Placeable.PlacementScope
                for (i in items) {
                    // Items are handled in list order, and a non-Placeable element throws
                    // ClassCastException.
                    B1.T_2.g(t, i as Placeable, 0, 0)
                }
                return Unit
            }
            6 -> {
                val t = any as androidx.compose.ui.layout.Placeable.PlacementScope
                for (i in items) {
                    B1.T_2.d(t, i as Placeable, 0, 0)
                }
                return Unit
            }
            7 -> {
                val t = any as androidx.compose.ui.layout.Placeable.PlacementScope
                for (i in items) {
                    B1.T_2.f(t, i as Placeable, 0, 0)
                }
                return Unit
            }
            8 -> {
                val t = any as androidx.compose.ui.layout.Placeable.PlacementScope
                val count = items.lastIndex
                // For an empty list lastIndex is -1, so this guard skips the loop. With three
                // items the loop visits indexes 0, 1 and 2.
                if (count >= 0) {
                    for (index in 0..count) {
                        B1.T_2.f(t, items[index] as Placeable, 0, 0)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 8 takes this path, which makes the same calls as kind 6.
                val t = any as androidx.compose.ui.layout.Placeable.PlacementScope
                for (i in items) {
                    B1.T_2.d(t, i as Placeable, 0, 0)
                }
                return Unit
            }
        }
    }
}
