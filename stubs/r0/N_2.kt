// Stand-in for the shrunk build's name of androidx.collection.ObjectIntMapKt: the shared empty map.
package r0

object N_2 {
    @JvmField
    val a = E_2()
}
