// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusInvalidationManager,
// internal to Compose UI: the focus targets and focus event nodes waiting to be brought up to date.
package j1

import androidx.collection.MutableScatterSet
import kotlin.reflect.KProperty0

class g_2(
    /** invalidateOwnerFocusState: run once the nodes are up to date. */
    @JvmField val b: () -> Any?,
    /** The owner's active focus target. */
    @JvmField val c: KProperty0<s_2?>,
) {
    /** focusTargetNodes. */
    @JvmField
    val d = MutableScatterSet<s_2>()

    /** focusEventNodes. */
    @JvmField
    val e = MutableScatterSet<e_2>()

    /** isInvalidationScheduled. */
    @JvmField
    var f = false
}
