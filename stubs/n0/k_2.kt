// Stand-in for the shrunk build's name of CameraX's PreviewView (androidx.camera.view): only
// another name of it.
package n0

typealias k_2 = androidx.camera.view.PreviewView
