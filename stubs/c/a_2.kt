// Stand-in for the shrunk build's name of activity-compose's ActivityResultLauncherHolder, internal
// there: the launcher that rememberLauncherForActivityResult registers, until it is unregistered.
package c

/**
 * The library's holder also launches and unregisters through it, throwing while null.
 */
class a_2 {
    /** launcher: null until the registry gives one. */
    @JvmField
    var a: e.e_2? = null
}
