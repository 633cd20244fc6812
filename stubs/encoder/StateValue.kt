// Stand-in for the shrunk build's invented name of a value of a CameraX state observable; a plain type.
package encoder

class StateValue
