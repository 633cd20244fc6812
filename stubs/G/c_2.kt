// Stand-in for the shrunk build's name of a CameraX image reader (an ImageReaderProxy class of
// androidx.camera.core).
package G

interface c_2 : M.n0_2
