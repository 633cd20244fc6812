// Stand-in for the shrunk build's name of kotlin.Unit.
package D4

object r_2 {
    @JvmField
    val a: Unit = Unit
}
