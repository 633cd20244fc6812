// Stand-in for the shrunk build's name of a CameraX session that keeps the last state it was handed.
package d0

class D_2 {
    @JvmField
    var t: G.k_2? = null
}
