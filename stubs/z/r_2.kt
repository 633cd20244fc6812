// Stand-in for the shrunk build's name of CameraX camera-pipe's camera metadata, read by key.
package z

interface r_2
