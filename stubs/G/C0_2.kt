// Stand-in for the shrunk build's name of a CameraX callback that is handed a session state (G.k_2).
package G

interface C0_2 {
    fun f(state: k_2?)
}
