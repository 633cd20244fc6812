// Stand-in for the shrunk build's name of a string helper of the merged library code: joins two
// texts.
package A

object e_2 {
    @JvmStatic
    fun k(first: String, second: String): String = first + second
}
