package app.account

import java.io.IOException
import org.json.JSONObject

/**
 * Sends the request to the resolved base URL and, after an [IOException], retries once against a
 * freshly resolved one; the first error is rethrown when the base URL does not change.
 */
internal suspend fun ApiClient.fetchWithRetryBody(
    method: String,
    path: String,
    body: JSONObject,
    refreshSession: Boolean,
    timeoutSeconds: Int,
): JSONObject {
    val primary = resolveBaseUrl(force = false)
    return try {
        request(primary, method, path, body, refreshSession, timeoutSeconds * 1000L)
    } catch (error: IOException) {
        // Only an IOException triggers this second resolution and request.
        val secondary = resolveBaseUrl(force = true)
        if (secondary == primary) throw error
        // The retry reuses the same body and timeout, so with 30 seconds the two attempts can take
        // about 60 seconds.
        request(secondary, method, path, body, refreshSession, timeoutSeconds * 1000L)
    }
}
