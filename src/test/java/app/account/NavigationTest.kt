/*
 * Signs in a new customer and checks that every entry of the bottom bar, the drawer and, at 900 dp
 * wide, the side navigation opens its screen. It also checks how the system back button behaves
 * and how wide the body gets on a wide screen. opens compares screen keys from AccountUiUtils, and
 * each test's qualifiers set the window size, which decides which navigation is shown. Teardown
 * destroys the activity, stops the server and then runs a second of main-looper time.
 */
package app.account

import android.app.Application
import android.os.Looper
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import bankserver.BankServer
import java.time.Duration

/** A new customer reaches every screen of the bottom bar, the drawer and, on a wide screen, the side navigation. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var vm: AccountViewModel
    private lateinit var screen: ScreenReader

    @Before
    fun signIn() {
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBank.signIn(controller.get())
        vm = controller.get().viewModelDelegate.value
        screen = ScreenReader(controller.get())
        screen.idle()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun opens(item: NavItem) {
        screen.idle()
        // Compares the keys AccountUiUtils gives the expected and the current screen, with the
        // item's label as the failure message.
        assertEquals(item.label, AccountUiUtils.key(item.screen), AccountUiUtils.key(vm.currentScreen))
    }

    @Test
    fun theBottomBarAndTheDrawerOpenEachOfTheirScreens() {
        for (item in bottomNavItems()) {
            // last = true taps the last text matching the label, in case the same words appear
            // elsewhere on the screen.
            screen.click(item.label, last = true)
            opens(item)
        }
        for (item in drawerItems(vm)) {
            // The drawer is opened again before each item.
            screen.click("Menu")
            screen.click(item.label, last = true)
            opens(item)
        }
    }

    @Test
    fun theSystemBackClosesTheDrawerFirstThenGoesBackAndLeavesFromTheFirstScreen() {
        // Each back press is followed by an idle, so the screen has settled before the asserts.
        fun back() = controller.get().onBackPressedDispatcher.onBackPressed().also { screen.idle() }
        screen.click("Menu")
        back()
        // The first back only closes the drawer: its text is gone and the activity is not
        // finishing.
        assertEquals(false, "Mobile banking" in screen.texts())
        assertEquals(false, controller.get().isFinishing)
        vm.pushScreen(Screen.Security)
        screen.idle()
        back()
        // With a screen pushed, back returns to Home and keeps the activity.
        assertEquals(Screen.Home, vm.currentScreen)
        assertEquals(false, controller.get().isFinishing)
        back()
        // On the first screen, back leaves the app, so the activity is finishing.
        assertEquals(true, controller.get().isFinishing)
    }

    @Test
    @Config(qualifiers = "w900dp-h1400dp")
    fun theSideNavigationOpensEachOfItsScreens() {
        for (item in bottomNavItems()) {
            // No last = true here, since at this width the items are tapped in the side
            // navigation.
            screen.click(item.label)
            opens(item)
        }
    }

    @Test
    @Config(qualifiers = "w1400dp-h900dp")
    fun aWideScreenKeepsTheBodyWithin980dp() {
        // The body's width is measured from the left edge of "Total balance" to the right edge of
        // "Convert" and must not exceed 980 dp on a 1400 dp window.
        assertTrue(screen.spanDp("Convert").endInclusive - screen.spanDp("Total balance").start <= 980f)
    }
}
