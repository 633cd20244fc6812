package app.account

import android.net.Uri
import androidx.core.content.FileProvider
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import bankserver.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KycSubmitTest {
    // Started for each test once Robolectric has made that test's application.
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity
    private val viewModel by lazy { activity.viewModelDelegate.value }
    private val screen by lazy { ScreenReader(activity) }

    @Before
    fun start() {
        server = TestBank.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun photo(name: String): Uri {
        val file = File(activity.cacheDir, "kyc-capture/$name.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        return FileProvider.getUriForFile(activity, "${activity.packageName}.files", file)
    }

    @Test
    fun theSubmissionReachesTheServerWithTheFieldsAndFiles() {
        TestBank.signIn(activity)
        viewModel.kycForm.apply {
            setFirstName("Ada"); setLastName("Lovelace"); setDateOfBirth("1990-01-02"); setDocumentType("Passport"); setDocumentNumber("P123")
            documentFront.value = photo("front")
            setFaceMethod("selfie")
            selfie.value = photo("selfie")
        }
        viewModel.pushScreen(KycStep(6))
        screen.idle()
        screen.click("Submit for review")
        repeat(50) { if (viewModel.currentScreen is KycStep && viewModel.error == null) { Thread.sleep(100); screen.idle() } }

        assertEquals(viewModel.error, Screen.Home, viewModel.currentScreen)
        val kyc = runBlocking { viewModel.api.get("/api/mobile/v1/profile") }.getJSONObject("kyc")
        assertEquals(listOf("Ada", "P123", "static_selfie", "mobile_app"), listOf("first_name", "document_number", "verification_method", "submission_source").map(kyc::getString))
        val files = kyc.getJSONArray("documents")
        assertEquals(listOf("document_front", "selfie"), (0 until files.length()).map { files.getJSONObject(it).getString("field") })
        assertEquals("submitted", runBlocking { viewModel.api.get("/api/mobile/v1/session") }.getJSONObject("user").getString("kycStatus"))
    }
}
