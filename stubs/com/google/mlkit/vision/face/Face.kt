// Stand-in for ML Kit's Face (com.google.mlkit.vision.face), which no registry serves: a face that
// the face detector stand-in (z4.f) reports, with the members the app reads: its box in the frame
// and how far the head is tilted (pitch, X) and turned (yaw, Y), in degrees.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect, val headEulerAngleX: Float, val headEulerAngleY: Float)
