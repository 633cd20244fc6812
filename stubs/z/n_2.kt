// Stand-in for the shrunk build's name of a CameraX camera2 pipeline listener (identity unknown).
// Used only as a type here.
package z

interface n_2
