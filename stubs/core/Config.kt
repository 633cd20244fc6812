// Stand-in for the shrunk build's invented name of a CameraX configuration; a plain type.
package core

class Config
