// Stand-in for the shrunk build's invented name of kotlin.collections.EmptyMap.
package validation

object FieldErrors {
    @JvmField
    val EMPTY: Map<Nothing, Nothing> = emptyMap()
}
