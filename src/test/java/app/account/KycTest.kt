/*
 * Walks the identity wizard screen by screen under Robolectric, typing and picking values as a
 * user would, and checks the verification status screen against a local bank server. Camera
 * permission is granted before the activity is built, and CameraScene sets what the capture camera
 * sees. The helpers find Compose semantics nodes through the view tree to tell whether a button is
 * enabled, and until polls while camera and network work runs on other threads. The second test
 * sends the form straight over the API and lets the server decide the outcome, then checks that a
 * rejection restarts the wizard with an empty form.
 */
package app.account

import android.Manifest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.camera.view.PreviewView
import androidx.core.content.FileProvider
import com.soldevo.mobile.CameraScene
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
import org.robolectric.Shadows.shadowOf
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
        // Granted before buildActivity, so the app already holds the permission the first time it
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    /**
     * Walks the window's views breadth first: each generation is the children of the one before,
     * ifEmpty turns an empty generation into null to end generateSequence, and flatten yields
     * every view.
     */
    private fun views() = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten()

    /** Whether the button showing [text] can be pressed. */
    private fun enabled(text: String): Boolean {
        // The Compose host view implements ViewRootForTest; the first one found supplies the
        // semantics tree.
        val root = views().filterIsInstance<ViewRootForTest>().first()
        // Merged nodes carry their children's text, so a button's label sits on the clickable
        // node. A match needs both the joined text and an OnClick action, so plain labels with the
        // same words are skipped. A node with no Disabled property counts as enabled, and first
        // throws if no such button exists.
        return root.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Lets the app run until [done]: the camera and the stand-in work on their own threads. */
    private fun until(done: () -> Boolean) {
        // Checks up to 100 times, 50 ms apart (about five seconds); the failure names the current
        // screen and every visible text.
        repeat(100) { if (done()) return; Thread.sleep(50); screen.idle() }
        throw AssertionError("still on ${viewModel.currentScreen}: ${screen.texts()}")
    }

    /** The camera step opened by [button] takes its photo with the phone's camera, and the wizard comes back. */
    private fun takePhoto(button: String) {
        screen.click(button)
        // Pressing the button must replace the wizard with the capture screen at once.
        assertEquals(Screen.DocumentCapture, viewModel.currentScreen)
        // The user waits for the camera's picture before pressing the shutter.
        until { views().filterIsInstance<PreviewView>().any { it.previewStreamState.value == PreviewView.StreamState.STREAMING } }
        screen.click("Take photo")
        // The capture finishes on another thread, so the test waits for a wizard step to be
        // current again.
        until { viewModel.currentScreen is KycStep }
    }

    private fun pick(option: String) {
        // Opens a dropdown through a control labelled "Select", then taps the option by its text.
        screen.click("Select")
        screen.click(option)
    }

    @Test
    fun theWizardHoldsEachStepUntilItIsCompleteAndCarriesTheValuesToTheReview() {
        TestBank.signIn(activity)
        viewModel.pushScreen(KycStep(1))
        screen.idle()
        screen.type("Phone", "+44 7700 900123")
        // The phone step is passed first, so the checks that follow are on the personal-details
        // step.
        screen.click("Continue")

        assertTrue(!enabled("Continue"))
        screen.type("First name", "Ada")
        screen.type("Last name", "Lovelace")
        screen.type("Date of birth (YYYY-MM-DD)", "1990-01-02")
        pick("Female")
        // With the gender picked but no country, the step is still blocked.
        assertTrue(!enabled("Continue"))
        pick("Germany")
        screen.click("Continue")

        pick("Employed")
        screen.type("Occupation", "Engineer")
        screen.type("Job title", "Lead")
        // Each entry is picked in turn through the next "Select" dropdown.
        listOf("Salary", "£30,000–£60,000", "£25,000–£100,000", "United Kingdom").forEach(::pick)
        screen.type("City", "London")
        screen.type("Postal code", "EC1A 1AA")
        // City and postal code without an address still leave Continue disabled.
        assertTrue(!enabled("Continue"))
        screen.type("Address", "1 Example Street")
        screen.click("Continue")

        pick("National identity card")
        screen.type("Document number", "X123")
        // Sets the camera scene to show a document before any photo is taken.
        CameraScene.document = true
        takePhoto("Photograph document")
        // One capture is not enough for this step; after Remove clears the front, two captures
        // follow, and the review later reports both sides photographed.
        assertTrue(!enabled("Continue to face verification"))
        // A photo taken can be removed from the form, and photographed again.
        screen.click("Remove")
        assertEquals(null, viewModel.kycForm.documentFront.value)
        takePhoto("Photograph document")
        takePhoto("Photograph document")
        screen.click("Continue to face verification")

        // The selfie option is matched by its whole card text, its title and its description
        // joined.
        screen.click("Standard selfie Fallback option using a single photo from the front camera.")
        assertTrue(!enabled("Review application"))
        takePhoto("Take selfie")
        screen.click("Review application")

        val texts = screen.texts()
        // The review joins values: the two names with a space, the employment parts with " · ",
        // and the address parts with commas.
        listOf("Ada Lovelace", "1990-01-02", "Employed · Engineer · Lead", "1 Example Street, London, EC1A 1AA, United Kingdom",
            "National identity card · X123", "Front and back photographed", "Standard selfie").forEach { assertTrue(it, it in texts) }
    }

    @Test
    fun verificationShowsItsStatusOpensTheWizardAndAfterARejectionStartsAgain() {
        TestBank.signIn(activity)
        // A new user's status screen offers to start verification.
        viewModel.loadScreenData(Screen.Verification)
        until { "Verify your identity" in screen.texts() }
        screen.click("Start identity verification")
        assertEquals(KycStep(1), viewModel.currentScreen)

        // What the wizard sends (KycSubmitTest sends it through the app).
        val photo = File(activity.cacheDir, "front.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        runBlocking {
            // A multipart upload with two file parts that both point at the same photo.
            viewModel.api.sendForm(
                "/api/mobile/v1/kyc/submit",
                mapOf("first_name" to "Ada", "last_name" to "Lovelace", "dob" to "1990-01-02", "document_type" to "Passport", "document_number" to "P1", "verification_method" to "static_selfie"),
                listOf("document_front", "selfie").map { FilePart(it, FileProvider.getUriForFile(activity, "${activity.packageName}.files", photo), "image/jpeg") },
            )
        }
        viewModel.loadScreenData(Screen.Verification)
        until { "Verification in review" in screen.texts() }
        // The server records a rejection, and the reload shows the not-approved state.
        server.decideKyc("rejected")
        viewModel.loadScreenData(Screen.Verification)
        until { "Verification not approved" in screen.texts() }
        // A value set just before the restart shows that starting again empties the form;
        // firstName then reads "".
        viewModel.kycForm.setFirstName("Ada")
        screen.click("Start verification again")
        assertEquals(KycStep(1), viewModel.currentScreen)
        assertEquals("", viewModel.kycForm.firstName.value)
    }
}
