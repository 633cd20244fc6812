// Stand-in for the shrunk build's invented name of CameraX video's request of an input buffer of an encoder; a plain type.
package encoder

class BufferRequest
