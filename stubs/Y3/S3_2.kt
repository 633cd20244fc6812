// Stand-in for the shrunk build's name of kotlin.UnsignedKt.
package Y3

object S3_2 {
    /** uintToString: the value read as an unsigned int, in decimal. */
    @JvmStatic
    fun a(value: Int): String = value.toUInt().toString()
}
