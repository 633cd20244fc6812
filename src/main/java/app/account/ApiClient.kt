/*
 * Wraps HttpURLConnection calls to a backend whose base URL is found lazily. get, getWithTimeout
 * and delete first call resolveBaseUrl(false), which fetches a config manifest under a mutex,
 * stores the result in shared preferences and otherwise falls back to the stored or built-in URL.
 * JSON calls then go through request, which adds the client headers and, when auth is on, a bearer
 * token from tokenStore. Multipart uploads go through the internal uploadMultipart. URLs taken
 * from the manifest or preferences must pass normalizeBaseUrl, and non-2xx responses become
 * ApiException.
 */
package app.account

import android.app.Application
import android.content.Context
import android.provider.OpenableColumns
import app.session.AppController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

class ApiClient(val context: Application, val tokenStore: AppController) {
    private val prefs = context.getSharedPreferences("sbank_remote_config", Context.MODE_PRIVATE)
    private val refreshLock = kotlinx.coroutines.sync.Mutex()

    @Volatile var baseUrl: String = normalizeBaseUrl(prefs.getString(KEY_LAST_BASE, null).orEmpty()) ?: normalizeBaseUrl(FALLBACK_BASE_URL) ?: FALLBACK_BASE_URL.trimEnd('/')
    /**
     * Set once resolveNow has tried the manifest, whether or not it answered, so unforced calls
     * skip the mutex afterwards.
     */
    @Volatile private var resolved = false

    /**
     * timeout is the connect timeout, and request adds 5 s for reads, so 20_000 gives a 25_000 ms
     * read timeout.
     */
    suspend fun get(path: String, auth: Boolean = true, timeout: Int = 20_000): JSONObject = withContext(Dispatchers.IO) {
        request(resolveBaseUrl(false), "GET", path, null, auth, timeout.toLong())
    }

    suspend fun getWithTimeout(path: String, timeoutMs: Int = 60_000): JSONObject = withContext(Dispatchers.IO) { request(resolveBaseUrl(false), "GET", path, null, true, timeoutMs.toLong()) }

    suspend fun post(path: String, body: JSONObject = JSONObject(), auth: Boolean = true): JSONObject = withContext(Dispatchers.IO) {
        fetchWithRetryBody("POST", path, body, auth, 20)
    }

    suspend fun delete(path: String): JSONObject = withContext(Dispatchers.IO) { request(resolveBaseUrl(false), "DELETE", path, null, true, 20_000) }

    suspend fun sendForm(path: String, fields: Map<String, String>, files: List<FilePart>): JSONObject = withContext(Dispatchers.IO) {
        fetchWithRetry(path, fields, files)
    }

    suspend fun uploadMultipart(path: String, fields: Map<String, String>, files: List<FilePart>): JSONObject = sendForm(path, fields, files)

    suspend fun getJson(path: String): JSONObject = get(path)

    fun resolvePath(path: String): String = Companion.resolvePath(path)

    internal fun uploadMultipart(base: String, path: String, fields: Map<String, String>, files: List<FilePart>): JSONObject {
        // The random UUID keeps the boundary from appearing inside field values or file bytes.
        val boundary = "----SBank${UUID.randomUUID()}"
        val url = URL(base + resolvePath(path))
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 30_000; readTimeout = 90_000; instanceFollowRedirects = false
            setRequestProperty("Accept", "application/json"); setRequestProperty("User-Agent", "SBank-Android/1.6.40"); setRequestProperty("X-SBank-Version-Code", "47"); setRequestProperty("X-SBank-Package", context.packageName); setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            // The token is attached whenever one is stored, because this path has no auth flag,
            // unlike request.
            val token = tokenStore.loadToken(); if (token != null) setRequestProperty("Authorization", "Bearer $token")
        }
        BufferedOutputStream(conn.outputStream).use { out ->
            fields.forEach { (k, v) -> writeString(out, "--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n") }
            files.forEachIndexed { index, file ->
                // A found row's display name is taken as-is; the URI's last segment only when no row is found.
                var displayName: String? = null
                // hasRow is true only when the query returns a cursor with a first row, and a null
                // cursor counts as false.
                val hasRow = context.contentResolver.query(file.uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor -> cursor.moveToFirst().also { if (it) displayName = cursor.getString(0) } } ?: false
                val name = (if (hasRow) displayName else file.uri.lastPathSegment) ?: "upload-$index"
                // Quotes and line breaks would end the filename header early, so each becomes an
                // underscore: a"b.pdf becomes a_b.pdf.
                val safeName = name.replace("\"", "_").replace("\r", "_").replace("\n", "_")
                writeString(out, "--$boundary\r\nContent-Disposition: form-data; name=\"${file.field}\"; filename=\"$safeName\"\r\nContent-Type: ${file.mime}\r\n\r\n")
                // A null stream aborts the whole upload with a client-side 400 ApiException before
                // any response is read.
                context.contentResolver.openInputStream(file.uri)?.use { it.copyTo(out) } ?: throw ApiException(400, "file_unavailable", "file_unavailable")
                writeString(out, "\r\n")
            }
            // The closing boundary carries two trailing dashes, which marks the last part for the
            // server.
            writeString(out, "--$boundary--\r\n")
        }
        // errorStream may be null, which leaves the text empty.
        val code = conn.responseCode; val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        // Blank bodies parse as {}, and non-JSON bodies are kept under raw so the caller always
        // gets an object.
        val text = stream?.bufferedReader(StandardCharsets.UTF_8)?.use { it.readText() }.orEmpty(); val json = runCatching { JSONObject(text.ifBlank { "{}" }) }.getOrElse { JSONObject().put("raw", text) }; conn.disconnect()
        // The error code falls back to http_<code>, e.g. http_502 when the body has no error
        // field.
        if (code !in 200..299) throw ApiException(code, json.optString("error", "http_$code"), text); return json
    }

    private fun fetchRemoteBaseUrl(): String? {
        val manifest = CONFIG_MANIFEST_URL.trim()
        // A blank manifest constant turns off remote lookup and leaves the stored or fallback URL
        // in place.
        if (manifest.isBlank()) return null
        val conn = (URL(manifest).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 12_000
            // Only the manifest fetch follows redirects, since the API calls set
            // instanceFollowRedirects to false.
            instanceFollowRedirects = true
            setRequestProperty("Accept", "application/json, text/plain;q=0.8")
            setRequestProperty("Cache-Control", "no-cache")
            setRequestProperty("User-Agent", "SBank-Android/1.6.40")
            setRequestProperty("X-SBank-Version-Code", "47")
            setRequestProperty("X-SBank-Package", context.packageName)
        }
        return try {
            val code = conn.responseCode
            // Any non-2xx reply yields null, which resolveNow treats as a failed fetch, and the
            // finally block still disconnects.
            if (code !in 200..299) return null
            extractBaseUrl(conn.inputStream.bufferedReader(StandardCharsets.UTF_8).use { it.readText() }.trim())
        } finally {
            conn.disconnect()
        }
    }

    /** The base URL, resolved from the manifest once (again when [force]d); FlowContinuation carries it and enters it again. */
    suspend fun resolveBaseUrl(force: Boolean): String = suspendCoroutineUninterceptedOrReturn { c ->
        val frame = c as? FlowContinuation
        @Suppress("UNCHECKED_CAST")
        enterFrame(frame != null && frame.label < 0, { frame!!.result }, { FlowContinuation(this, c as kotlin.coroutines.Continuation<Any?>) }) { resolveNow(force) }
    }

    /**
     * Double-checked: the unlocked test skips the mutex once resolved, and the test inside the
     * lock stops callers queued behind the first fetch from fetching again. force bypasses both
     * checks, so every forced call fetches the manifest again.
     */
    private suspend fun resolveNow(force: Boolean): String {
        if (resolved && !force) return baseUrl
        refreshLock.withLock {
            if (resolved && !force) return baseUrl
            // Network and parsing exceptions become null, so resolution still finishes with a
            // fallback.
            val remote = runCatching { fetchRemoteBaseUrl() }.getOrNull()
            if (remote != null) {
                baseUrl = remote
                // apply writes asynchronously, and the in-memory baseUrl has already changed for
                // the current call.
                prefs.edit().putString(KEY_LAST_BASE, remote).putLong(KEY_LAST_BASE_AT, System.currentTimeMillis()).apply()
            } else {
                // Prefers the last stored manifest URL, then the fallback, and keeps the current
                // value only if both fail validation.
                baseUrl = normalizeBaseUrl(prefs.getString(KEY_LAST_BASE, null).orEmpty()) ?: normalizeBaseUrl(FALLBACK_BASE_URL) ?: baseUrl
            }
            // Set even after a failed fetch, so later unforced calls do not retry the manifest.
            resolved = true
            return baseUrl
        }
    }

/**
 * The body, when present, is sent as UTF-8 JSON. doOutput must be set before responseCode sends
 * the request.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun request(base: String, method: String, path: String, body: JSONObject?, auth: Boolean, timeoutMs: Long): JSONObject {
        val url = URL(base + resolvePath(path))
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = timeoutMs.toInt()
            // Reads get five seconds more than connects, so 60_000 ms gives 65_000 ms.
            readTimeout = (timeoutMs + 5_000).toInt()
            instanceFollowRedirects = false
            setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "SBank-Android/1.6.40")
                setRequestProperty("X-SBank-Version-Code", "47")
                setRequestProperty("X-SBank-Package", context.packageName)
            // When auth is false or no token is stored, no Authorization header is sent.
            if (auth) tokenStore.loadToken()?.let { setRequestProperty("Authorization", "Bearer $it") }
        }
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toString().toByteArray(StandardCharsets.UTF_8)) }
        }
        // responseCode sends the request and blocks until the status line arrives.
        val code = conn.responseCode
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val text = stream?.bufferedReader(StandardCharsets.UTF_8)?.use { it.readText() }.orEmpty()
        val json = runCatching { JSONObject(text.ifBlank { "{}" }) }.getOrElse { JSONObject().put("raw", text) }
        conn.disconnect()
        if (code !in 200..299) throw ApiException(code, json.optString("error", "http_$code"), text)
        return json
    }

    companion object {
        private const val CONFIG_MANIFEST_URL = "https://bootstrap-host.example/manifest"
        private const val FALLBACK_BASE_URL = "https://backend-host.example"
        private const val KEY_LAST_BASE = "last_base_url"
        private const val KEY_LAST_BASE_AT = "last_base_url_at"

        // Only https URLs on the fallback site's host or one of its subdomains are accepted.
        fun normalizeBaseUrl(input: String?): String? {
            // Trailing slashes are dropped so that joining with a path from resolvePath never
            // gives a double slash.
            val raw = input.orEmpty().trim().trimEnd('/')
            if (raw.isBlank()) return null
            val url = runCatching { URL(raw) }.getOrNull() ?: return null
            val protocol = url.protocol.lowercase(Locale.ROOT)
            val host = url.host.lowercase(Locale.ROOT)
            if (protocol != "https" || host.isBlank()) return null
            val siteHost = runCatching { URL(FALLBACK_BASE_URL).host.lowercase(Locale.ROOT) }.getOrDefault("")
            // The dot prefix stops a host such as othersite.example from matching site.example by
            // suffix alone. A blank siteHost rejects every URL.
            val safeRemote = siteHost.isNotBlank() && (host == siteHost || host.endsWith(".$siteHost"))
            return raw.takeIf { safeRemote }
        }

        /**
         * Adds a leading slash if one is missing, so api/x becomes /api/x.
         */
        private fun resolvePath(path: String): String = if (path.startsWith('/')) path else "/$path"

        /**
         * Accepts the manifest as a bare URL, quoted or not, or as JSON with the URL under one of
         * the listed keys. The keys are checked at the top level and one level down inside config,
         * data, app or backend, and the first value that validates wins.
         */
        private fun extractBaseUrl(text: String): String? {
            if (text.isBlank()) return null
            normalizeBaseUrl(text.trim('"', '\'', ' ', '\n', '\r', '\t'))?.let { return it }
            val json = runCatching { JSONObject(text) }.getOrNull() ?: return null
            val direct = listOf("baseUrl", "baseURL", "base_url", "url", "origin", "backendUrl", "backend_url", "apiBaseUrl", "api_url", "apiUrl", "serverUrl", "server_url", "siteUrl", "site_url")
            direct.firstNotNullOfOrNull { key -> normalizeBaseUrl(json.optString(key, "")) }?.let { return it }
            listOf("config", "data", "app", "backend").forEach { key ->
                val nested = json.optJSONObject(key) ?: return@forEach
                direct.firstNotNullOfOrNull { normalizeBaseUrl(nested.optString(it, "")) }?.let { return it }
            }
            return null
        }

        private fun writeString(out: BufferedOutputStream, text: String) {
            // Part headers and field values are always encoded as UTF-8.
            out.write(text.toByteArray(StandardCharsets.UTF_8))
        }
    }
}
