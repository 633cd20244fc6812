// Stand-in for the shrunk build's name of a helper of CameraX's video code that fills the table of one
// profile slot: the sizes of each MIME type.
package B

class f(
    /** The profile slot. */
    @JvmField val a: Int,
    /** The slot's table: MIME type to its set of sizes. */
    @JvmField val b: MutableMap<Any?, Any?>,
) {
    /** Adds [sizes] to the set of each MIME type of [mimeTypes]. */
    fun l(mimeTypes: List<String?>, sizes: List<Any?>) {
        for (mime in mimeTypes) {
            @Suppress("UNCHECKED_CAST")
            (b.getOrPut(mime) { LinkedHashSet<Any?>() } as MutableSet<Any?>).addAll(sizes)
        }
    }
}
