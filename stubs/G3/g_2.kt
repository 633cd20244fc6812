// Stand-in for the shrunk build's name of a library type passed with a name and a client builder
// (likely Play services Api.ClientKey). Used only as a type here. Its static `j` is okio's
// Path.get(File) (File.toOkioPath), which the image loader's disk cache takes its directory by.
package G3

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

open class g_2 {
    companion object {
        @JvmStatic fun j(file: File): Path = file.toOkioPath()
    }
}
