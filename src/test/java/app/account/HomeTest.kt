/*
 * Runs the home screen, account details, restriction notices and the account-opening request
 * against a local bank server, on a 420dp by 2400dp screen. The server starts when the test
 * instance is built. Every activity that signedIn builds is kept, so stop can destroy them all
 * before stopping the server and draining the main looper. Because each call to signedIn builds
 * and signs in a fresh MainActivity in the same application, a second call acts as a restart.
 */
package app.account

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home screen, the accounts and their details, restrictions, and the account-opening request, as a customer uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h2400dp")
class HomeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = TestBank.start(app)

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        // The screens close and what they still have under way ends now: the next test starts on the same main looper.
        activities.forEach { it.pause().stop().destroy() }
        server.stop()
        // Five rounds of a 100 ms sleep followed by a second of looper time let work finishing on
        // other threads post back and run.
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun signedIn(): Pair<MainActivity, ScreenReader> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also(activities::add).get()
        TestBank.signIn(activity)
        return activity to ScreenReader(activity).apply { waitFor("Personal account") }
    }

    /** Idles until [text] shows: the stand-in answers on its own threads. */
    private fun ScreenReader.waitFor(text: String) {
        // Up to 50 tries 100 ms apart, about five seconds, idling the app between tries.
        repeat(50) {
            if (texts().any { it.contains(text) }) return
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("no \"$text\" in ${texts()}")
    }

    @Test
    fun aSignedInCustomerSeesTheirAccountsAndTheTotal() {
        val (_, screen) = signedIn()
        // 2 × 1,000 GBP, 1,000 EUR at 0.85 and 1,000 USD at 0.79.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Total balance", "3,640.00 GBP")))
        assertEquals(3, screen.texts().count { it.startsWith("Personal account") })
    }

    @Test
    fun hiddenBalancesStayHiddenAfterARestart() {
        val (activity, screen) = signedIn()
        // Hiding the balances goes through the view model rather than a click.
        activity.viewModelDelegate.value.toggleBalanceVisible()
        screen.idle()
        assertFalse(screen.texts().toString(), screen.texts().any { it.contains("3,640.00") })

        // The second activity must read the saved choice: masked dots replace the total.
        val (_, restarted) = signedIn()
        assertTrue(restarted.texts().contains("\u2022\u2022\u2022\u2022\u2022\u2022"))
        assertFalse(restarted.texts().any { it.contains("3,640.00") })
    }

    @Test
    fun theTotalFollowsTheChosenCurrency() {
        val (_, screen) = signedIn()
        screen.click("EUR")
        // 3,640.00 GBP divided by 0.85 gives 4,282.35 EUR.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("4,282.35 EUR", "No recent change")))
    }

    @Test
    fun anAccountsDetailsShowItsIbanAndCopyIt() {
        val (activity, screen) = signedIn()
        val viewModel = activity.viewModelDelegate.value
        val account = viewModel.accountsState.value.first()
        // The IBAN is fetched straight from the requisites endpoint, to be compared with the
        // screen and the clipboard.
        val iban = runBlocking { viewModel.api.get("/api/accounts/requisites?account_id=${account.id}") }.getJSONObject("details").getString("iban")
        viewModel.pushScreen(AccountDetail(account.id))
        // "New transfer" shows once the detail screen has loaded, so "Details" can then be
        // clicked.
        screen.waitFor("New transfer")
        screen.click("Details")
        screen.waitFor(iban)
        screen.click("Copy payment details")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(clip.toString(), clip.contains("IBAN / account: $iban"))
    }

    @Test
    fun aRestrictedAccountShowsItsNotice() {
        val (activity, screen) = signedIn()
        screen.click("View all")
        assertTrue(screen.texts().contains("Account under AML review"))
        val viewModel = activity.viewModelDelegate.value
        // Opens the detail of the first account whose amlFrozen flag is set.
        viewModel.pushScreen(AccountDetail(viewModel.accountsState.value.first { it.amlFrozen }.id))
        screen.idle()
        assertTrue(screen.texts().toString(), screen.texts().contains("Outgoing transfers are temporarily restricted for compliance review. Contact Support for assistance."))
    }

    @Test
    fun anAccountRequestWalksItsStepsIsRefusedWithAFieldEmptyIsSentAndShowsPending() {
        val (_, screen) = signedIn()
        screen.click("View all")
        screen.click("Open account")
        // The first step needs no input.
        screen.click("Continue")
        screen.type("Intended use", "Savings")
        screen.type("Source of funds", "Salary")
        screen.click("Continue")
        // Submitting without a tax residency is refused with a message naming the missing field.
        screen.click("Submit request")
        screen.waitFor("Please fill in the tax residency.")
        // The review has no way back to the details: the request starts again.
        screen.click("Back")
        // Back drops the refused request and its message, so opening starts from the beginning.
        assertFalse(screen.texts().contains("Please fill in the tax residency."))
        screen.click("Open account")
        screen.click("Continue")
        screen.type("Intended use", "Savings")
        screen.type("Source of funds", "Salary")
        screen.type("Tax residency", "United Kingdom")
        screen.click("Continue")
        screen.click("Submit request")
        // A request that is accepted returns to the home screen.
        screen.waitFor("Total balance")
        screen.click("View all")
        screen.click("Request status")
        screen.waitFor("Pending")
        assertFalse(screen.texts().contains("Please fill in the tax residency."))
        // The status screen repeats the details that were sent.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Personal", "Savings", "United Kingdom")))
    }
}
