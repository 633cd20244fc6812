// Stand-in for the shrunk build's name of a state check (Preconditions.checkState).
package Z3

object s3_2 {
    @JvmStatic
    fun h(expression: Boolean) = check(expression)
}
