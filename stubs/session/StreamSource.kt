// Stand-in for the shrunk build's invented name of a recorder's active stream source (CameraX video); a plain type.
package session

interface StreamSource
