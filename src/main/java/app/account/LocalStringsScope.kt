/*
 * Builds the string table that screens read for localized text. The composable loads one
 * LocalizedStrings per context and language, along with a bank name read from shared preferences,
 * and wraps it in a scope whose getters fall back to an empty map and the built-in brand name when
 * there is no table.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The brand name the app ships with, also used until the bank's own name is stored. */
private const val DEFAULT_BANK_NAME = "Lumen Finance"

/**
 * The string table that the screens read through [MessageLocalizer.localStrings]: English text
 * mapped to the text shown, and the bank's name for the "[namebank]" placeholder. Without a table
 * (no provider above the screen), English text is shown as written.
 */
class LocalStringsScope internal constructor(private val table: LocalizedStrings?) {
    constructor() : this(null)

    val strings: Map<String, String> get() = table?.strings.orEmpty()

    val variant: String get() = table?.variant ?: DEFAULT_BANK_NAME

    fun localize(text: String, variables: Map<String, String>): String = LocalizedStrings.localize(this, text, variables)
}

/**
 * The scope for [language], read from the assets once per language. The root provides it:
 * `MessageLocalizer.localStrings provides rememberLocalStrings(language)`. The bank's name is the
 * one stored with the brand, as the push service reads it.
 */
@Composable
fun rememberLocalStrings(language: String): LocalStringsScope {
    val context = LocalContext.current
    // Keyed on context and language, so changing the language rereads the assets and the stored
    // name. A bank name saved later is not picked up until one of the two keys changes.
    return remember(context, language) {
        val bankName = context.getSharedPreferences("sbank_brand", Context.MODE_PRIVATE).getString("bankName", null)
        // A blank stored name becomes null, so LocalizedStrings gets no name rather than an empty
        // one.
        LocalStringsScope(LocalizedStrings(context, language, bankName?.ifBlank { null }))
    }
}
