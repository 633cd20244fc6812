// Stand-in for the shrunk build's half-renamed updateChangedFlags holder (androidx.compose.runtime).
package S0

object ChangedFlags {
    @JvmStatic
    fun x(flags: Int): Int = b_2.x(flags)
}
