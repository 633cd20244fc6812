// Stand-in for the shrunk build's name of androidx.fragment.app.Fragment: a plain fragment that
// knows the manager it was added to.
package F2

open class t_2 {
    /** The manager this fragment was added to; null before. */
    @JvmField
    var parentManager: M_2? = null

    /** getParentFragmentManager. */
    fun m(): M_2 = checkNotNull(parentManager) { "Fragment $this not associated with a fragment manager." }
}
