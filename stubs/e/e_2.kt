// Stand-in for the shrunk build's name of androidx.activity.result.ActivityResultLauncher: unregister
// under its short name b.
package e

import androidx.activity.result.ActivityResultLauncher

class e_2(private val launcher: ActivityResultLauncher<*>) {
    /** unregister. */
    fun b() = launcher.unregister()
}
