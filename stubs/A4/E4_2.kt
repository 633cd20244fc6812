// Stand-in for the shrunk build's name of a class of merged CameraX callbacks; [kind] says which
// one it is. Kind 4 tells the listener in [second] that the image reader in [first] has an image.
package A4

class E4_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : M.m0_2 {
    override fun e(imageReader: M.n0_2) {
        (second as M.m0_2).e(first as M.n0_2)
    }
}
