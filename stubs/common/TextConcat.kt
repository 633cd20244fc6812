// Stand-in for the shrunk build's outlined string concatenation (an R8 synthetic outline).
package common

object TextConcat {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
