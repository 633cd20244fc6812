// Stand-in for the shrunk build's name of androidx.camera.view.RotationProvider (CameraX view),
// which SettingsIntentProvider makes from a context.
package G

typealias s0_2 = androidx.camera.view.RotationProvider
