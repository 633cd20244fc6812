package app.account

import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import bankserver.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KycTest {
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

    /** Whether the button showing [text] can be pressed. */
    private fun enabled(text: String): Boolean {
        val root = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        return root.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    private fun photo(name: String): Uri {
        val file = File(activity.cacheDir, "kyc-capture/$name.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        return FileProvider.getUriForFile(activity, "${activity.packageName}.files", file)
    }

    /** The camera step opened by [button] delivers a photo, as the camera's capture callback does. */
    private fun takePhoto(button: String, name: String) {
        screen.click(button)
        assertEquals(Screen.DocumentCapture, viewModel.currentScreen)
        viewModel.captureTarget.value!!.third(photo(name))
        screen.click("Close")
    }

    private fun pick(option: String) {
        screen.click("Select")
        screen.click(option)
    }

    @Test
    fun theWizardHoldsEachStepUntilItIsCompleteAndCarriesTheValuesToTheReview() {
        TestBank.signIn(activity)
        viewModel.pushScreen(KycStep(1))
        screen.idle()
        screen.type("Phone", "+44 7700 900123")
        screen.click("Continue")

        assertTrue(!enabled("Continue"))
        screen.type("First name", "Ada")
        screen.type("Last name", "Lovelace")
        screen.type("Date of birth (YYYY-MM-DD)", "1990-01-02")
        pick("Female")
        assertTrue(!enabled("Continue"))
        pick("Germany")
        screen.click("Continue")

        pick("Employed")
        screen.type("Occupation", "Engineer")
        screen.type("Job title", "Lead")
        listOf("Salary", "£30,000–£60,000", "£25,000–£100,000", "United Kingdom").forEach(::pick)
        screen.type("City", "London")
        screen.type("Postal code", "EC1A 1AA")
        assertTrue(!enabled("Continue"))
        screen.type("Address", "1 Example Street")
        screen.click("Continue")

        pick("National identity card")
        screen.type("Document number", "X123")
        takePhoto("Take photo", "front")
        assertTrue(!enabled("Continue to face verification"))
        takePhoto("Take photo", "back")
        screen.click("Continue to face verification")

        screen.click("Standard selfie Fallback option using a single photo from the front camera.")
        assertTrue(!enabled("Review application"))
        takePhoto("Take selfie", "selfie")
        screen.click("Review application")

        val texts = screen.texts()
        listOf("Ada Lovelace", "1990-01-02", "Employed · Engineer · Lead", "1 Example Street, London, EC1A 1AA, United Kingdom",
            "National identity card · X123", "Front and back photographed", "Standard selfie").forEach { assertTrue(it, it in texts) }
    }
}
