// Stand-in for the shrunk build's invented name of CameraX video's EncodedData: a chunk of encoded output; a plain type.
package encoder

class EncodedData
