package app.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import coil.imageLoader
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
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
class ProfileTest {
    private val server = TestBank.start(RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val screen = ScreenReader(activity)
    private val viewModel = activity.viewModelDelegate.value

    // The app ends with the test (the support chat's polling with it), and the main looper is drained:
    // work left on it would stop Compose's snapshot notifications for the next test.
    @After
    fun stop() {
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /** Lets the app run until [done]: the stand-in answers on its own threads, in real time. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { screen.idle(); if (done()) return; Thread.sleep(30) }
        assertTrue("timed out: ${screen.texts()}", done())
    }

    private fun image(name: String): Uri {
        val file = File(activity.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun theProfileShowsTheStandInsDataAndTheKycFieldsOnceSubmitted() {
        TestBank.signIn(activity, email = "ada@example.com")
        viewModel.loadScreenData(Screen.Profile)
        waitFor { "ada@example.com" in screen.texts() }
        viewModel.openPersonalInfo()
        waitFor { "Verified name" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Test Customer", "ada@example.com", "Verified name", "\u2014")))

        val fields = mapOf(
            "first_name" to "Ada", "last_name" to "Lovelace", "dob" to "1990-12-10", "document_type" to "passport", "document_number" to "P123",
            "phone" to "+44 20 7946 0000", "nationality" to "GB", "residence_city" to "London", "residence_country" to "GB",
            "address_line" to "12 St James's Square", "verification_method" to "static_selfie",
        )
        runBlocking {
            viewModel.api.sendForm("/api/mobile/v1/kyc/submit", fields, listOf(FilePart("document_front", image("front.png"), "image/png"), FilePart("selfie", image("selfie.png"), "image/png")))
        }
        viewModel.popScreen()
        viewModel.openPersonalInfo()
        waitFor { "Ada Lovelace" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("+44 20 7946 0000", "GB", "London, GB", "12 St James's Square")))
    }

    @Test
    fun aPhotoPickedAsAnImageIsUploadedAndShownThroughTheAppsImageLoader() {
        TestBank.signIn(activity)
        viewModel.openPersonalInfo()
        waitFor { "Add photo" in screen.texts() }
        screen.click("Add photo")
        val picking = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picking.intent.action to picking.intent.type)
        shadowOf(activity).receiveResult(picking.intent, Activity.RESULT_OK, Intent().setData(image("me.png")))
        waitFor { viewModel.getProfile().avatarUrl != null && "Change photo" in screen.texts() }
        val url = viewModel.getProfile().avatarUrl!!
        waitFor { activity.imageLoader.memoryCache!!.keys.any { it.key == url } }

        screen.click("Remove photo")
        waitFor { viewModel.getProfile().avatarUrl == null && "Add photo" in screen.texts() }
    }

    @Test
    fun aNameChangeRequestOpensItsSupportChat() {
        TestBank.signIn(activity)
        viewModel.openPersonalInfo()
        waitFor { "Request a name change" in screen.texts() }
        screen.type("New full name", "Ada King")
        screen.type("Reason", "Marriage")
        screen.click("Send request")
        // The chat opens on the request, as the bank received it.
        waitFor { viewModel.currentScreen is SupportChat && viewModel.ticketMessagesState.value.any { "Ada King" in it.text } && !viewModel.isBusy }
        assertEquals("Name change request", (viewModel.currentScreen as SupportChat).title)
    }

    private fun nodes(view: View = activity.window.decorView): List<SemanticsNode> =
        (view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(true) ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }.orEmpty()

    /** Flips the switch of the [index]th display preference on the screen. */
    private fun toggle(index: Int) {
        val switches = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switches[index].config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
    }

    @Test
    fun germanRedrawsTheScreensInGermanAndSurvivesARestart() {
        TestBank.signIn(activity)
        viewModel.loadScreenData(Screen.Preferences)
        waitFor { "Deutsch" in screen.texts() }
        screen.click("Deutsch")
        waitFor { "Sprache" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Bewegung & Layout", "Kompakte Karten", "Bewegung reduzieren")))

        // The language is kept with the profile: the session that the app code opens brings it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val again = ScreenReader(restarted)
        "123456".forEach { again.click("$it") }
        repeat(100) { if ("Gesamtsaldo" in again.texts()) return; Thread.sleep(30); again.idle() }
        assertTrue(again.texts().toString(), again.texts().containsAll(listOf("Gesamtsaldo", "Konten")))
    }

    @Test
    fun compactCardsBringTheCardsCloserAndBothSwitchesAreKeptOnTheDevice() {
        TestBank.signIn(activity)
        viewModel.loadScreenData(Screen.Preferences)
        waitFor { "Motion & layout" in screen.texts() }
        fun gap() = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Motion & layout" } == true }.boundsInRoot.top
        val roomy = gap()
        toggle(0)
        waitFor { gap() < roomy }
        toggle(1)
        assertEquals(true to true, viewModel.compactCardsState.value to viewModel.reduceMotionState.value)

        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModelDelegate.value
        assertEquals(true to true, restarted.compactCardsState.value to restarted.reduceMotionState.value)
    }

    @Test
    fun theServersSettingsApplyUntilThisDeviceHasItsOwn() {
        val settings = JSONObject().put("compact_cards", true).put("reduce_motion", true).put("total_currency", "EUR")
        viewModel.applyUserSettings(settings)
        assertEquals(Triple(true, true, "EUR"), Triple(viewModel.compactCardsState.value, viewModel.reduceMotionState.value, viewModel.totalCurrencyState.value))
        PreferenceToggleAction(viewModel.uiPrefs, viewModel.compactCardsState, 1)(false)
        viewModel.applyUserSettings(settings)
        assertEquals(false to true, viewModel.compactCardsState.value to viewModel.reduceMotionState.value)
    }
}
