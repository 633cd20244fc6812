// Stand-in for the shrunk build's invented name of the outlined Compose node update
// (androidx.compose.runtime.Composer: remember the value, then apply the setter to the node).
package outline

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        composition.ComposeNodeSetter.setCompoundHash(hash, composer, value, setter)
}
