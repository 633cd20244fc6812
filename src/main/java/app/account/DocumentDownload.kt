/*
 * Downloads a document's raw bytes with an authenticated GET, trying a primary base URL and then a
 * fallback one. download resolves the primary base from repo and calls fetchBytes. On an
 * IOException it asks for the fallback base and calls fetchBytes once more, unless both bases are
 * equal, in which case the first error propagates. fetchBytes joins the base with
 * repo.resolvePath(path), sends the access token as a Bearer header when one is stored and reads
 * the whole body into memory.
 */
package app.account

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal object DocumentDownload {

    private fun fetchBytes(repo: ApiClient, path: String, timeoutMillis: Int, base: String): ByteArray {
        val url = URL(base + repo.resolvePath(path))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = timeoutMillis
        conn.readTimeout = timeoutMillis
        // Redirects are not followed, so a 3xx status falls into the non-2xx branch below and is
        // thrown.
        conn.instanceFollowRedirects = false
        conn.setRequestProperty("Accept", "application/pdf, application/octet-stream;q=0.9, */*;q=0.5")
        conn.setRequestProperty("User-Agent", "SBank-Android/1.6.40")
        conn.setRequestProperty("X-SBank-Version-Code", "47")
        conn.setRequestProperty("X-SBank-Package", repo.context.packageName)
        val token = repo.tokenStore.accessToken()
        if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")

        // Reading responseCode sends the request, and connect or read timeouts surface here as
        // IOException.
        val code = conn.responseCode
        // Any status outside 200..299 throws ApiException with the code, an "http_<code>"
        // tag and the error body, or an empty string when there is no error stream.
        if (code !in 200..299) {
            val err = conn.errorStream?.let { BufferedReader(InputStreamReader(it, Charsets.UTF_8)).use { r -> r.readText() } }
                ?: ""
            conn.disconnect()
            throw ApiException(code, "http_$code", err)
        }
        // The stream is closed by use before disconnect, and the full body is held in memory.
        val bytes = conn.inputStream.use { raw ->
            raw.readBytes()
        }
        conn.disconnect()
        return bytes
    }

    suspend fun download(repo: ApiClient, path: String, timeoutMillis: Int): ByteArray {
        val primary = repo.resolveBaseUrl(false)
        try {
            return fetchBytes(repo, path, timeoutMillis, primary)
        } catch (e: IOException) {
            // Retry once against the fallback base URL, unless it is the same one.
            val secondary = repo.resolveBaseUrl(true)
            // Only an IOException leads to the second attempt, and any error from that attempt
            // reaches the caller unchanged.
            if (secondary == primary) throw e
            return fetchBytes(repo, path, timeoutMillis, secondary)
        }
    }
}
