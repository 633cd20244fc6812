// Stand-in for the shrunk build's invented name of CameraX's result of a released surface (SurfaceRequest.Result).
package core

class SurfaceRelease(val resultCode: Int)
