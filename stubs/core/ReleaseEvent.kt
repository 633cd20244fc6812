// Stand-in for the shrunk build's invented name of the event of a released capture session (CameraX); a plain type.
package core

class ReleaseEvent
