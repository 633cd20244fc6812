// Stand-in for the shrunk build's invented name of camera-pipe's capture request; a plain type.
package capture

class CaptureRequest
