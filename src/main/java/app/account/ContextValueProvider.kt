/*
 * Wraps a fixed value as a callable that takes a context and returns that value.
 */
package app.account

import android.content.Context

internal class ContextValueProvider(
    private val variant: Int,
    private val contextValue: Any,
) {
    operator fun invoke(context: Context): Any = when (variant) {
        0 -> contextValue
        else -> contextValue
    }
}
