package app.account

import android.content.Intent
import android.provider.Settings
import bankserver.BankServer
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private val banner = "A newer version of the mobile application is available."
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var screen: ScreenReader

    @Before
    fun startBank() {
        server = TestBank.start(app)
    }

    /** Ends the app first, so that no work of this test is left queued for the next one. */
    @After
    fun stop() {
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /** Starts the app as a new user would; [signIn] leaves them signed in on the home screen. */
    private fun start(signIn: Boolean = true): AccountViewModel {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen = ScreenReader(controller.get())
        if (signIn) TestBank.signIn(controller.get())
        return controller.get().viewModelDelegate.value
    }

    /** Waits, idling the screen, until [done] holds (the app's calls run on their own threads). */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            screen.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; the screen shows ${screen.texts()}")
    }

    @Test
    fun withNoReleaseNoBannerShows() {
        val viewModel = start()
        runBlocking { viewModel.checkUpdate() }
        screen.idle()
        assertFalse(screen.texts().contains(banner))
    }

    @Test
    fun anOptionalReleaseShowsTheBannerUntilItIsDismissed() {
        server.offerRelease(false, false)
        start()
        await { banner in screen.texts() }
        screen.click("Skip this update")
        assertFalse(screen.texts().contains(banner))
    }

    @Test
    fun aCorruptedDownloadIsRefusedAndNeverReachesTheInstaller() {
        server.offerRelease(false, true)
        val viewModel = start()
        await { banner in screen.texts() }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        screen.click("Update and restart")
        await { viewModel.updateStatus == UpdateState.FAILED }
        assertTrue(screen.texts().contains("The downloaded update could not be verified."))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aGoodDownloadReachesTheInstallerOnceInstallsAreAllowed() {
        server.offerRelease(false, false)
        val viewModel = start()
        await { banner in screen.texts() }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        screen.click("Update and restart")
        await { viewModel.installPermissionRequested }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        // The user allows installs from this app and comes back to it.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        controller.pause().stop().restart().start().resume()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        assertEquals(UpdateState.INSTALLING, viewModel.updateStatus)
    }

    @Test
    fun aMandatoryReleaseIsAllASignedInCustomerReopeningTheAppReaches() {
        start()
        server.offerRelease(true, false)
        controller.pause().stop().destroy()
        val viewModel = start(signIn = false)
        await { viewModel.currentScreen == Screen.ForceUpdate }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Application update", banner, "Update and restart")))
        assertTrue(texts.toString(), texts.none { it in listOf("Skip this update", "Home", "Sign out", "Bank") })
        viewModel.loadScreenData(Screen.Home)
        screen.idle()
        assertEquals(Screen.ForceUpdate, viewModel.currentScreen)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        screen.click("Update and restart")
        await { viewModel.updateStatus == UpdateState.INSTALLING }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }
}
