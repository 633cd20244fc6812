// Stand-in for the shrunk build's name of ML Kit's FaceDetectorOptions (not served): the default
// options (fast mode, no landmarks, contours or classification).
package x4

class d_2
