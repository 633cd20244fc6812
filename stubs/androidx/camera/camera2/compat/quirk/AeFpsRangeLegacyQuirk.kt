// Stand-in for CameraX camera-pipe's quirk of legacy devices whose auto exposure needs a frame rate
// range ending at 30: a marker, as the code that picks the range reads only the camera's ranges.
package androidx.camera.camera2.compat.quirk

class AeFpsRangeLegacyQuirk
