// Stand-in for the shrunk build's name of kotlin.io.FilesKt.
package O4

import java.io.File

object c_2 {
    /** writeBytes. */
    @JvmStatic
    fun b(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
