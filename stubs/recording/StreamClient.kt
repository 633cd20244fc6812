// Stand-in for the shrunk build's invented name of a client of a stream group (CameraX video); a plain type.
package recording

class StreamClient
