// Stand-in for the shrunk build's name of the lazy layout item content factory
// (androidx.compose.foundation.lazy.layout), internal there.
package F0

interface u_2 {
    /** getContentType: the content type of the item with [key]. */
    fun b(key: Any?): Any?
}
