/*
 * Checks that signing out from the profile page ends the session both in the app and on the test
 * bank. It starts the test bank, launches the main activity, signs in, opens Screen.Profile and
 * taps "Sign out". It then checks that the view model is back on Screen.SignIn, that the stored
 * token is gone and that the user's PIN is still kept. Finally it puts the old token back and
 * expects the session call to fail with 401.
 */
package app.account

import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Sign-out from the top bar, here over the profile. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    /**
     * After each test, moves the main looper's clock on by one second so that work posted with a
     * delay runs before the next test starts.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun signingOutEndsTheSessionOnTheBankAndOnTheDevice() {
        val server = TestBank.start(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenReader(activity)
        val viewModel = activity.viewModelDelegate.value
        val user = TestBank.signIn(activity)
        // Keeps the session token from before sign-out; the `!!` fails the test here if sign-in
        // stored none.
        val token = viewModel.store.loadToken()!!
        viewModel.loadScreenData(Screen.Profile)
        screen.idle()
        screen.click("Sign out")
        // Sign-out finishes asynchronously, so this polls up to 50 times, idling and sleeping 20
        // ms while the screen is not SignIn. That is roughly one second at most.
        repeat(50) { if (viewModel.currentScreen != Screen.SignIn) { screen.idle(); Thread.sleep(20) } }
        assertEquals(Screen.SignIn, viewModel.currentScreen)
        assertNull(viewModel.store.loadToken())
        assertTrue(viewModel.store.hasPinForUser(user.id))
        // Puts the pre-sign-out token back, so the 401 below comes from the bank refusing that
        // session and not from a missing token.
        viewModel.store.saveToken(token, user.id)
        // If the call succeeds, exceptionOrNull gives null and the cast fails the test.
        val refused = runCatching { runBlocking { viewModel.api.get("/api/mobile/v1/session") } }.exceptionOrNull() as ApiException
        assertEquals(401, refused.errorCode)
        screen.idle()
        controller.pause().stop().destroy()
        server.stop()
    }
}
