/*
 * Builds a lookup from English text to the text of the active language, then fills placeholders in
 * messages. The English and active-language assets are both flattened into key paths, and the
 * entries that share a path are paired. A mobile_ asset is then layered on top under its own keys.
 */
package app.account

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

internal class LocalizedStrings(
    context: Context,
    val lang: String,
    val variant: String?,
) {
    // Maps English text (and mobile_* keys) to the text shown in the active language.
    val strings: Map<String, String>

    init {
        val english = loadJson(context, "en")
        // A language outside this list falls back to English, so each English text then maps to
        // itself.
        val active = if (lang in listOf("en", "de", "cs", "lv", "ru", "uz", "kk")) lang else "en"
        val activeJson = loadJson(context, active)
        val englishByKey = LinkedHashMap<String, String>().also { flatten(it, english, "") }
        val activeByKey = LinkedHashMap<String, String>().also { flatten(it, activeJson, "") }
        strings = buildMap {
            englishByKey.forEach { (key, englishText) ->
                val translated = activeByKey[key]
                if (!englishText.isBlank() && translated != null && !translated.isBlank()) {
                    // putIfAbsent keeps the first pairing when the same English text sits under
                    // several paths.
                    putIfAbsent(englishText, translated)
                }
            }
            val mobile = loadJson(context, "mobile_" + if (lang in listOf("en", "de", "cs", "lv", "ru", "uz", "kk")) lang else "en")
            val keys = mobile.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = mobile.optString(key).trim()
                // An untranslated mobile entry must not replace an existing translation.
                if (key.isBlank() || value.isBlank() || lang != "en" && value == key && containsKey(key)) {
                    continue
                }
                this[key] = value
            }
        }
    }

    companion object {
        fun localize(
            localized: LocalStringsScope,
            englishText: String,
            variables: Map<String, String>,
        ): String {
            // Text with no entry is shown as given; then "Hi {user}" with user=Ann becomes "Hi
            // Ann".
            var result = localized.strings[englishText] ?: englishText
            variables.forEach { (name, value) ->
                result = result.replace("{$name}", value)
            }
            return result
        }

        /**
         * A missing or malformed asset yields an empty object, so that locale adds no entries.
         */
        fun loadJson(context: Context, locale: String): JSONObject =
            runCatching {
                context.assets.open("i18n/$locale.json")
                    .bufferedReader()
                    .use { org.json.JSONObject(it.readText()) }
            }.getOrDefault(JSONObject())

        /**
         * For example, {"a":{"b":"x"},"c":["y"]} yields a.b→x and c[0]→y, while numbers, booleans
         * and nulls are dropped.
         */
        fun flatten(target: LinkedHashMap<String, String>, value: Any?, prefix: String) {
            when (value) {
                is JSONObject -> {
                    val keys = value.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        flatten(target, value.opt(key), if (prefix.isEmpty()) key else "$prefix.$key")
                    }
                }
                is JSONArray -> {
                    for (index in 0 until value.length()) {
                        flatten(target, value.opt(index), "$prefix[$index]")
                    }
                }
                is String -> target[prefix] = value
            }
        }
    }
}
