// Stand-in for the shrunk build's invented name of a recorder's source of surfaces (CameraX video); a plain type.
package processing

interface SurfaceSource
