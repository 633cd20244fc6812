// Stand-in for the shrunk build's name of CameraX's VideoSpec (androidx.camera.video), internal to
// the library; a plain type.
package d0

class Z_2
