/*
 * A single Function1 that callers cast to typed setters or to lazy-row builders, where the index
 * fixed at construction decides which cast and write happen. Most indexes cast the argument to
 * String or Boolean and store it in the shared state, some after uppercasing or stripping
 * non-digits. Indexes 2, 6 and 8 instead fill a LazyListScope with filter chips bound to that
 * state. Index 20 returns a CleanupRunnable for the PdfRendererHolder held in the state, and every
 * other path returns Unit.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

// Shared handler for inputs, filter rows and effects writing into [state]; [index] picks the behaviour.
internal class FilterInputCallback(
    private val state: MutableState<Any?>,
    private val index: Int,
) : Function1<Any?, Any> {
    /**
     * The argument's runtime type must match the index or the cast throws ClassCastException. For
     * example, StatementContent uses index 3 with the checkbox Boolean and indexes 4 and 5 with
     * text.
     */
    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                val input = value as String
                state.value = input
            }

            1 -> {
                val input = value as String
                state.value = input
            }

            // The state is reinterpreted as MutableState<String>, and FilterChipItem compares the
            // chip keys "all", "in" and "out" against its value.
            2 -> {
                val scope = value as LazyListScope
                val options = listOf(
                    Pair("all", "All"),
                    Pair("in", "Incoming"),
                    Pair("out", "Outgoing"),
                )
                val chipItem = FilterChipItem(
                    options,
                    state as MutableState<String>,
                    0,
                )
                // Adds one lazy item per option with no key and a null content type, so items are
                // tracked by position. Each position indexes back into options.
                scope.items(options.size, null, { null }) { position -> chipItem(this, position) }
            }

            3 -> {
                val input = value as Boolean
                state.value = input
            }

            4 -> {
                val input = value as String
                state.value = input
            }

            5 -> {
                val input = value as String
                state.value = input
            }

            6 -> {
                val scope = value as LazyListScope
                val options = listOf(
                    Pair("all", "All"),
                    Pair("money", "Money"),
                    Pair("security", "Security"),
                    Pair("support", "Service"),
                )
                // Kind 1 draws the same plain chip as kind 0, but with four notification-style
                // keys.
                val chipItem = FilterChipItem(
                    options,
                    state as MutableState<String>,
                    1,
                )
                scope.items(options.size, null, { null }) { position -> chipItem(this, position) }
            }

            7 -> {
                val input = value as String
                state.value = input
            }

            8 -> {
                val scope = value as LazyListScope
                val options = listOf(
                    Pair("all", "All"),
                    Pair("iban", "SEPA"),
                    Pair("swift", "SWIFT"),
                    Pair("wire", "US Wire"),
                )
                // Kind 2 adds the leading icon and fixed border to the four transfer-type chips.
                val chipItem = FilterChipItem(
                    options,
                    state as MutableState<String>,
                    2,
                )
                scope.items(options.size, null, { null }) { position -> chipItem(this, position) }
            }

            // The text is uppercased before it is stored, so "de89ab" becomes "DE89AB". Indexes 13
            // and 15 do the same.
            9 -> {
                val input = value as String
                state.value = input.uppercase()
            }

            10 -> {
                val input = value as String
                state.value = input
            }

            11 -> {
                val input = value as String
                state.value = input
            }

            12 -> {
                val input = value as String
                state.value = input
            }

            13 -> {
                val input = value as String
                state.value = input.uppercase()
            }

            14 -> {
                val input = value as String
                state.value = input
            }

            15 -> {
                val input = value as String
                state.value = input.uppercase()
            }

            16 -> {
                val input = value as String
                state.value = input
            }

            // Only digit characters are kept, so "12 34-5a" is stored as "12345".
            17 -> {
                val input = value as String
                state.value = buildString {
                    for (char in input) {
                        if (char.isDigit()) {
                            append(char)
                        }
                    }
                }
            }

            18 -> {
                val input = value as Boolean
                state.value = input
            }

            19 -> {
                val input = value as Boolean
                state.value = input
            }

            // DisposableEffect body: hands back the result that releases the held value
            20 -> return CleanupRunnable(state.value as PdfRendererHolder, 2)

            21 -> {
                val input = value as String
                state.value = input
            }

            22 -> {
                val input = value as String
                state.value = input
            }

            23 -> {
                val input = value as String
                state.value = input
            }

            else -> {
                // Any index not listed above, such as a negative value or one above 23, stores the
                // raw String.
                val input = value as String
                state.value = input
            }
        }
        // Setter branches return Unit, which lets the same object serve the (T) -> Unit casts its
        // callers make.
        return Unit
    }
}
