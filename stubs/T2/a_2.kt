// Stand-in for the shrunk build's name of an unidentified library class that follows whether its
// lifecycle owner is started (a lifecycle observer sets h).
package T2

class a_2 {
    /** Whether the owner is started. */
    @JvmField
    var h = false
}
