/*
 * A preview overlay naming a document's path, title and file name.
 */
package app.account

internal data class PdfPreview(val path: String, val title: String, val fileName: String) : ScreenOverlay
