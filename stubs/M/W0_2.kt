// Stand-in for the shrunk build's name of CameraX's Timebase (androidx.camera.core.impl), internal
// to the library's video encoder configuration; a plain type.
package M

class W0_2
