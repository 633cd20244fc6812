package app.account

import org.json.JSONObject

/** Coroutine: applies the language change locally, then sends it to the backend. */
suspend fun AccountViewModel.updateLanguage(language: String) {
    // Matching runs after lowercasing, so "DE" becomes "de". Unsupported codes fall back to "en".
    val normalized =
        language.lowercase().takeIf { it in listOf("en", "de", "cs", "lv", "ru", "uz", "kk") }
            ?: "en"
    // Local state is updated before the request, and a failed post does not roll it back.
    setLanguage(normalized)
    setUser(user.copy(language = normalized))
    runCatching {
        api.post(
            "/api/mobile/v1/profile/language",
            JSONObject().put("language", normalized),
        )
    }.onFailure { handleError(it) }
}
