// Stand-in for the shrunk build's name of a CameraX type (camera-core, identity unknown) whose b()
// ChartDrawer's second kind calls on each entry it is handed.
package M

interface b0_2 {
    fun b()
}
