// Stand-in for the shrunk build's name of a CameraX session state that C0_2 hands on; a plain type.
package G

interface k_2
