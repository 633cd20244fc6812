// Stand-in for the shrunk build's name of androidx.activity.result.ActivityResultLauncher: `a`
// launches it with its input (MIME types or a permission name).
package c

import androidx.activity.result.ActivityResultLauncher

class h_2(private val launcher: ActivityResultLauncher<*>) {
    @Suppress("UNCHECKED_CAST")
    fun a(input: Any?) = (launcher as ActivityResultLauncher<Any?>).launch(input)
}
