// Stand-in for the shrunk build's invented name of the outlined Compose node update
// (androidx.compose.runtime.Composer: remember the value, then apply the setter to the node).
package composition

import androidx.compose.runtime.Composer

object ComposeNodeSetter {
    @JvmStatic
    fun <T> setCompoundHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
