// Stand-in for the shrunk build's name of kotlin.ranges.RangesKt.
package Y3

object v3_2 {
    /** coerceIn. */
    @JvmStatic
    fun b(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
