/*
 * Checks how AppEnvironment judges a downloaded update file. isValidApk and prepareApk get small
 * zip archives built on the fly in the cache directory. A whole zip that holds AndroidManifest.xml
 * counts as an APK. One without the manifest does not, and a truncated one makes prepareApk throw
 * UpdateVerificationException.
 */
package app.account

import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import app.camera.AppEnvironment
import app.session.SessionStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UpdateVerificationTest {
    // Work a test leaves on the main looper is dropped with it, and Compose's snapshot
    // notifications stop for every later test: the looper is drained first.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private val app = RuntimeEnvironment.getApplication()
    private val environment = AppEnvironment(app, ApiClient(app, SessionStore(app)))

    private fun archive(vararg entries: String) = File(app.cacheDir, "test.apk").apply {
        // Each entry holds its own name as content. Every archive is written to the same file,
        // replacing the one before.
        ZipOutputStream(outputStream()).use { zip -> entries.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()) } }
    }

    @Test
    fun aWholeArchiveWithTheManifestIsAnApk() {
        assertTrue(environment.isValidApk(archive("AndroidManifest.xml", "classes.dex")))
    }

    @Test
    fun anArchiveWithoutTheManifestIsRefused() {
        assertFalse(environment.isValidApk(archive("classes.dex")))
    }

    @Test(expected = UpdateVerificationException::class)
    fun aCutShortArchiveIsRefused() {
        val file = archive("AndroidManifest.xml", "classes.dex")
        // Keeps only the first half of the bytes, which cuts off the end of the zip, where its
        // central directory sits.
        file.writeBytes(file.readBytes().copyOf(file.length().toInt() / 2))
        environment.prepareApk(file)
    }
}
