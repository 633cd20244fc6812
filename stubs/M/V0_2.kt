// Stand-in for the shrunk build's name of androidx.camera.core.impl.TagBundle: tags by key.
package M

class V0_2(
    /** The tags. */
    @JvmField val a: Map<String, Any?>,
) {
    companion object {
        /** The bundle with no tags. */
        @JvmField
        val b = V0_2(emptyMap())
    }
}
