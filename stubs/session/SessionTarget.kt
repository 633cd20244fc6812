// Stand-in for camera-pipe's internal target of a capture session (CameraX), which R8 merged into
// CallbackAdapter's last case; the case only hands it on.
package session

class SessionTarget
