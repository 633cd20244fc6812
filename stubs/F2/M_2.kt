// Stand-in for the shrunk build's name of androidx.fragment.app.FragmentManager, whose fields are
// internal to the fragment library: a plain manager.
package F2

import app.session.AppController
import com.soldevo.mobile.MainActivity

class M_2 {
    /** The host of the fragments. */
    lateinit var w: Host

    /** The parent fragment; null for an activity's own manager. */
    @JvmField
    var y: t_2? = null

    /** The dispatcher of the fragment lifecycle callbacks. */
    @JvmField
    val o = AppController(this)

    /** Stands in for FragmentActivity.HostCallbacks: the activity that hosts the fragments. */
    class Host(@JvmField val U: MainActivity)
}
