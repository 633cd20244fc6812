// Stand-in for the shrunk build's name of androidx.fragment.app.FragmentManager, whose fields are
// internal to the fragment library: a plain manager.
package F2

class M_2 {
    /** The parent fragment; null for an activity's own manager. */
    @JvmField
    var y: t_2? = null
}
