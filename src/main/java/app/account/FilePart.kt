/*
 * Holds one file for upload: its form field name, content Uri and MIME type.
 */
package app.account

import android.net.Uri

data class FilePart(val field: String, val uri: Uri, val mime: String)
