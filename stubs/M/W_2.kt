// Stand-in for the shrunk build's name of CameraX's Config of implementation options
// (androidx.camera.core.impl), internal to the library; a plain type.
package M

class W_2
