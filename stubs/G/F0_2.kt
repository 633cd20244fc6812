// Stand-in for the shrunk build's name of a CameraX value (identity unknown) whose i_2 field a
// merged lambda of MultiCaseFunction reads.
package G

class F0_2(@JvmField val i_2: Any?)
