// Stand-in for the shrunk build's name of the activity-result launcher
// (androidx.activity.result.ActivityResultLauncher) that rememberLauncherForActivityResult gives:
// launch under its short name a.
package c

import androidx.activity.compose.ManagedActivityResultLauncher

class h_2<I, O>(private val launcher: ManagedActivityResultLauncher<I, O>) {
    /** launch. */
    fun a(input: I) = launcher.launch(input)
}
