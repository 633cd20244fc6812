// Stand-in for the shrunk build's invented name of CameraX's SurfaceRequest as the merged code passes it along; a plain type.
package core

class SurfaceRequest
