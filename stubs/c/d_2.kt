// Stand-in for the shrunk build's name of androidx.activity.OnBackPressedCallback, whose list of
// cancellables is internal there.
package c

import b.b_2 as Cancellable
import java.util.concurrent.CopyOnWriteArrayList

class d_2 {
    /** cancellables: what removes the callback from each dispatcher it was added to. */
    @JvmField
    val b = CopyOnWriteArrayList<Cancellable>()
}
