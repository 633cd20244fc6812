// Stand-in for the shrunk build's name of a CameraX camera2 pipeline configuration (identity
// unknown). Used only as a type here.
package z

interface j_2
