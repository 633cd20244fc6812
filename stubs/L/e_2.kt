// Stand-in for the shrunk build's name of CameraX's capture error (TakePictureManager.CaptureError):
// the id of the failed request and its error.
package L

class e_2(@JvmField val requestId: Int, @JvmField val error: G.Y_2)
