/*
 * Checks the notification centre and push messages against a local bank server. The read state,
 * filters and alert switches are checked through the screen and the API. Tokens and posted
 * notifications are checked through the messaging service that the test builds and feeds by hand.
 * start creates a fresh activity, with an optional launch intent, and a reader for it, signing in
 * unless told not to. Because viewModel is a getter on the controller, it follows whichever
 * activity start last built. Teardown destroys the activity and idles it before the server stops.
 */
package app.account

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import bankserver.BankServer
import com.google.firebase.messaging.RemoteMessage
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.SBankMessagingService
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var screen: ScreenReader
    /**
     * A getter, so after a restart it reads the new activity's view model.
     */
    private val viewModel get() = controller.get().viewModelDelegate.value

    /** What a new customer finds: the bank holds their USD savings account for a review. */
    private val review = "Account under review Your USD savings account is held for a compliance review: money can come in, nothing can go out."

    @Before
    fun startBank() {
        server = TestBank.start(app)
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /** Starts the app as a new user would, with [intent]; [signIn] leaves them signed in on the home screen. */
    private fun start(signIn: Boolean = true, intent: Intent? = null): AccountViewModel {
        // Each call replaces the controller and the reader, so a second start within a test works
        // on the new activity.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        screen = ScreenReader(controller.get())
        if (signIn) TestBank.signIn(controller.get())
        return viewModel
    }

    private fun await(done: () -> Boolean) {
        // Up to 100 checks, 50 ms apart, idling first each time.
        repeat(100) {
            screen.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; the screen shows ${screen.texts()}")
    }

    /** The home screen's dashboard is in, then the top bar's bell opens the centre. */
    private fun openCentre() {
        // The badge reads the dashboard with !!, so the dashboard must be loaded first.
        await { viewModel.getDashboard() != null }
        viewModel.pushScreen(Screen.Notifications)
        await { review in screen.texts() }
    }

    /**
     * Fails with a null pointer if the dashboard has not loaded.
     */
    private val unreadBadge get() = viewModel.getDashboard()!!.notificationsUnread

    /**
     * Builds and creates a new service instance on each call.
     */
    private fun service() = Robolectric.buildService(SBankMessagingService::class.java).create().get()

    /**
     * Puts each pair into the bundle as a string, which becomes the message's data.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    private val manager get() = app.getSystemService(NotificationManager::class.java)!!
    private val posted get() = shadowOf(manager).allNotifications

    @Test
    fun openingANotificationMarksItReadAndFollowsItsLink() {
        start()
        openCentre()
        // Opening the review notice follows its link to Accounts, and afterwards both the badge
        // and the server's is_read show it as read.
        assertEquals(1, unreadBadge)
        assertTrue(screen.texts().contains("1 unread notification"))
        screen.click(review)
        await { viewModel.currentScreen == Screen.Accounts }
        assertEquals(0, unreadBadge)
        val stored = runBlocking { viewModel.api.get("/api/mobile/v1/notifications") }.getJSONArray("notifications")
        assertTrue(stored.getJSONObject(0).getBoolean("is_read"))
    }

    @Test
    fun markAllReadClearsTheBadge() {
        start()
        openCentre()
        screen.click("Mark all as read")
        await { "You're all caught up" in screen.texts() }
        assertEquals(0, unreadBadge)
        // bootstrap reloads from the server, so a zero count afterwards shows the change was
        // stored there.
        runBlocking { viewModel.bootstrap() }
        assertEquals(0, unreadBadge)
    }

    @Test
    fun theCategoryChipsFilterTheList() {
        start()
        openCentre()
        screen.click("Money")
        // The Money chip shows the empty message and hides the notice; Service brings it back.
        await { "No notifications in this category." in screen.texts() && review !in screen.texts() }
        screen.click("Service")
        await { review in screen.texts() }
    }

    @Test
    fun theAlertSwitchesAreSavedAndReadBackAfterARestart() {
        start()
        openCentre()
        // What the two switches call.
        runBlocking {
            viewModel.setIncomingMoneyNotificationsEnabled(false)
            viewModel.setOutgoingMoneyNotificationsEnabled(true)
        }
        // The activity is destroyed and rebuilt without signing in, so the switch values read
        // afterwards come from what was saved, not from the old activity.
        controller.pause().stop().destroy()
        start(signIn = false)
        viewModel.resetScreenStack(Screen.Notifications)
        await { !viewModel.isIncomingMoneyNotificationsEnabled() }
        assertTrue(viewModel.isOutgoingMoneyNotificationsEnabled())
    }

    @Test
    fun aTokenHandedToTheServiceReachesTheServerAfterSignIn() {
        // The token arrives before the app starts and before the customer exists.
        service().onNewToken("fcm-token-1")
        start(signIn = false)
        val customer = JSONObject().put("full_name", "Ada Lovelace").put("email", "ada@example.com").put("password", "analytical").put("create_session", false)
        // Registering with create_session false and without auth does not sign in, so the server
        // has no token yet.
        runBlocking { viewModel.api.post("/api/mobile/v1/register", customer, auth = false) }
        assertTrue(server.pushTokens().isEmpty())
        screen.click("Sign in")
        screen.type("Email", "ada@example.com")
        screen.type("Password", "analytical")
        screen.click("Sign in")
        await { server.pushTokens().isNotEmpty() }
        // The server stores the token under the device id from the app's store.
        assertEquals("fcm-token-1", server.pushTokens()[viewModel.store.deviceId()])
    }

    @Test
    fun aMessagePostsItsNotificationWhoseIntentOpensTheScreenOfItsRoute() {
        start()
        service().onMessageReceived(message("title" to "Transfer completed", "body" to "You sent 10.00 GBP.", "route" to "transfers"))
        val notification = posted.single()
        // A "transfers" route posts on the money channel.
        assertEquals("money", notification.channelId)
        // Delivers the intent held by the notification's PendingIntent to the running activity.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        await { viewModel.currentScreen == Screen.Transfers }
    }

    @Test
    fun theRoutePicksTheChannel() {
        start(signIn = false)
        val channels = listOf("support/4", "transactions/7", "loans").map { route ->
            manager.cancelAll()
            service().onMessageReceived(message("url" to route))
            posted.single().channelId
        }
        // support/4 goes to support, transactions/7 to money and loans to service.
        assertEquals(listOf("support", "money", "service"), channels)
    }

    @Test
    fun aRouteWaitsOnTheSignInScreensAndOpensAfterSignIn() {
        // The push route arrives as a launch extra and must wait on the welcome screen until
        // sign-in completes.
        start(signIn = false, intent = Intent(app, MainActivity::class.java).putExtra("push_route", "transfers"))
        screen.idle()
        assertEquals(Screen.Welcome, viewModel.currentScreen)
        TestBank.signIn(controller.get())
        await { viewModel.currentScreen == Screen.Transfers }
    }
}
