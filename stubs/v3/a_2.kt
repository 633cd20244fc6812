// Stand-in for the shrunk build's name of the transport runtime's ClientMetrics: the time window, the
// dropped-event counts per log source, the global metrics and the app's namespace.
package v3

class a_2(
    @JvmField val window: Any?,
    @JvmField val logSourceMetrics: List<Any?>,
    @JvmField val globalMetrics: Any?,
    @JvmField val appNamespace: String,
) {
    companion object {
        /** The empty metrics. */
        @JvmField
        val e = a_2(null, emptyList(), null, "")
    }
}
