package app.account

import java.io.IOException
import org.json.JSONObject

/**
 * Uploads against the resolved base URL and, after an [IOException], retries once against a
 * freshly resolved one; the first error is rethrown when the base URL does not change.
 */
internal suspend fun ApiClient.fetchWithRetry(
    path: String,
    fields: Map<String, String>,
    files: List<FilePart>,
): JSONObject {
    val primary = resolveBaseUrl(force = false)
    return try {
        uploadMultipart(primary, path, fields, files)
    } catch (error: IOException) {
        // The retry runs only on IOException; other errors propagate from the first attempt.
        val secondary = resolveBaseUrl(force = true)
        // Retrying the same base URL is skipped, so the caller gets the original error.
        if (secondary == primary) throw error
        uploadMultipart(secondary, path, fields, files)
    }
}
