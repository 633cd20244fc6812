package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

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

/** [updateLanguage] as the coroutine that DashboardHandler starts for the language picked. */
class LanguageUpdateCoroutine(
    private val viewModel: AccountViewModel,
    continuation: Continuation<*>?,
    private val language: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateLanguage(language)
}
