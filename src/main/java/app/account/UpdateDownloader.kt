/*
 * Downloads an update APK into the cache directory and returns the finished file. A cached file
 * for the same versionCode is reused if the environment accepts it. Otherwise the body is streamed
 * into a separate partial file, retried once after the base URL is resolved again, and passed to
 * prepareApk. Only then is it moved to the final name. The listener gets fractions from 0 to 1,
 * plus a final 1 on success, and any failure leaves download as an exception.
 */
package app.account

import app.camera.AppEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

internal class UpdateDownloader(
    private val environment: AppEnvironment,
    private val updateInfo: AppRelease,
    private val progressListener: (Float) -> Unit,
) {
    /**
     * No dispatcher switch is made here, so the blocking network and file I/O runs on the caller's
     * dispatcher.
     */
    suspend fun download(): File {
        val target = File(environment.cacheDir, "sbank-${updateInfo.versionCode}.apk")
        // A valid cached copy returns at once, after reporting progress 1.
        if (target.isFile && environment.isValidApk(target)) {
            progressListener(1f)
            return target
        }
        // A stale target and any leftover partial are removed, so the new body starts in an empty
        // file.
        target.delete()
        val partial = File(environment.cacheDir, "sbank-${updateInfo.versionCode}.download.apk")
        partial.delete()
        val api = environment.api
        runCatching {
            downloadApk(updateInfo, partial, environment, progressListener, api.baseUrl)
        }.recoverCatching {
            // Refresh the server address and try once more.
            runCatching { api.resolveBaseUrl(force = true) }
            if (partial.exists()) {
                partial.delete()
            }
            downloadApk(updateInfo, partial, environment, progressListener, api.baseUrl)
        }.getOrThrow()
        // A file that prepareApk rejects is deleted before its exception is rethrown, so it never
        // reaches the final name.
        runCatching { environment.prepareApk(partial) }.getOrElse { cause ->
            partial.delete()
            throw cause
        }
        if (target.exists()) {
            target.delete()
        }
        // If rename fails, the bytes are copied instead and the partial is deleted. The checks
        // first raise errors for a vanished source or an undeletable destination.
        if (!partial.renameTo(target)) {
            if (!partial.exists()) {
                throw NoSuchFileException(partial, null, "The source file doesn't exist.")
            }
            if (target.exists() && !target.delete()) {
                throw FileAlreadyExistsException(partial, target, "Tried to overwrite the destination, but failed to delete it.")
            }
            if (!partial.isDirectory) {
                target.parentFile?.mkdirs()
                partial.inputStream().use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
            } else if (!target.mkdirs()) {
                throw FileSystemException(partial, target, "Failed to create target directory.")
            }
            partial.delete()
        }
        progressListener(1f)
        return target
    }

    private companion object {

        fun downloadApk(
            updateInfo: AppRelease,
            target: File,
            environment: AppEnvironment,
            progressListener: (Float) -> Unit,
            baseUrl: String,
        ) {
            // Trailing slashes are cut first, so "base/" plus "/u.apk" gives "base/u.apk".
            val url = URL(baseUrl.trimEnd('/') + updateInfo.downloadPath)
            val connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 25_000
                readTimeout = 120_000
                // Redirects are not followed, so a 3xx answer fails the status check below.
                instanceFollowRedirects = false
                setRequestProperty("Accept", "application/vnd.android.package-archive, application/octet-stream")
                setRequestProperty("User-Agent", "SBank-Android/1.6.40")
                setRequestProperty("X-SBank-Version-Code", "47")
                setRequestProperty("X-SBank-Package", environment.context.packageName)
                // The bearer header is sent only when a token is stored.
                environment.tokenStorage.load()?.let {
                    setRequestProperty("Authorization", "Bearer $it")
                }
            }
            try {
                val status = connection.responseCode
                // Any status outside 200–299 becomes an ApiException carrying that status. In
                // download this leads to the single retry.
                if (status !in 200..299) {
                    throw ApiException(
                        errorCode = status,
                        code = "update_download_failed",
                        message = "update_download_failed",
                    )
                }
                // Prefer the server's length, then the size announced in the release, else unknown.
                val expected = connection.contentLengthLong.takeIf { it > 0L }
                    ?: updateInfo.fileSize.takeIf { it > 0L }
                    ?: -1L
                // Counts the bytes written so far. For example, 64 KiB of an expected 256 KiB
                // reports 0.25, and with an unknown length nothing is reported until download's
                // final 1.
                var downloaded = 0L
                target.outputStream().use { output ->
                    connection.inputStream.use { input ->
                        val buffer = ByteArray(128 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count <= 0) {
                                break
                            }
                            output.write(buffer, 0, count)
                            downloaded += count
                            if (expected > 0L) {
                                progressListener((downloaded.toFloat() / expected.toFloat()).coerceIn(0f, 1f))
                            }
                        }
                        // Flushes the file to disk while it is still open, so prepareApk and the
                        // rename see the full content.
                        output.fd.sync()
                    }
                }
            } finally {
                // Runs on success and on failure, so the connection is released even when the
                // status check throws.
                connection.disconnect()
            }
        }
    }
}

private fun app.session.AppController.load(): String? = loadToken()
