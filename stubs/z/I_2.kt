// Stand-in for the shrunk build's name of a CameraX camera2 pipeline type (identity unknown) that a
// merged lambda of MultiCaseFunction only casts to. Used only as a type here.
package z

interface I_2
