/*
 * Tests the support flow against the test bank. Before each test the bank is started, the main
 * activity launched and the user signed in; after it, they are torn down in reverse order. The
 * bank answers on its own threads in real time, so the tests wait with until, which sleeps and
 * idles the main looper until a condition on the screen texts or the view-model state holds. pick
 * answers the document picker with a real file, and openTicket creates a ticket through the API
 * and opens its chat. The four tests cover a new request built from a saved draft, operator
 * replies arriving by polling, a closed request that can only be read from the archive, and the
 * intents started by the contact and legal links.
 */
package app.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import bankserver.BankServer
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters read the controller again on each access, and screen builds a new ScreenReader
     * each time.
     */
    private val activity get() = controller.get()
    private val viewModel get() = activity.viewModelDelegate.value
    private val screen get() = ScreenReader(activity)

    @Before
    fun signIn() {
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBank.signIn(activity)
        screen.idle()
    }

    /** Ends the app first: the chat's polling must not reach into the next test. */
    @After
    fun stop() {
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /** Lets the app run until [done]: the stand-in answers on its own threads, in real time. */
    private fun until(done: () -> Boolean) {
        // Up to 100 rounds of a 50 ms sleep followed by a main-looper idle, which is about five
        // seconds before giving up.
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            screen.idle()
        }
        // The message shows the screen, the error and the visible texts, so a timeout shows where
        // the flow stopped.
        throw AssertionError("Never came: ${viewModel.currentScreen} ${viewModel.errorMessage} ${screen.texts()}")
    }

    /** The document picker's answer: a file the user picked. */
    private fun pick(name: String) {
        // Writes a small file into the cache directory, so the returned Uri points at a file that
        // exists.
        val file = File(app.cacheDir, name).apply { writeText("%PDF-1.4 receipt") }
        // pick must follow the click that launches the picker; otherwise no started activity is
        // waiting here for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker's intent with RESULT_OK and the file's Uri as its data, as the picker
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.idle()
    }

    private fun openTicket(subject: String): Long {
        // Creates the ticket directly through the API, skipping the form, and reads its id from
        // the JSON reply.
        val id = runBlocking {
            viewModel.api.post("/api/mobile/v1/support", JSONObject().put("category", "Transfers").put("subject", subject).put("details", "Where is it?"))
        }.getLong("id")
        viewModel.pushScreen(SupportChat(id, subject, false))
        // Returns once the view model has loaded this ticket as the selected one.
        until { viewModel.selectedTicketState.value?.id == id }
        return id
    }

    @Test
    fun aNewRequestOpensOnItsDraftIsRefusedWithoutDetailsAndWithThemOpensInItsChatWithItsFile() {
        // The draft has an empty details field, so the form opens filled in but without details.
        viewModel.store.saveDraft("support", JSONObject().put("category", "Transfers").put("subject", "Missing payment").put("details", "").toString())
        viewModel.loadScreenData(Screen.Support)
        // The empty-list text shows that the support screen has finished loading.
        until { "No active support requests." in screen.texts() }
        screen.click("New request")
        screen.click("Continue")
        screen.click("Continue")
        // Without details, sending is refused and the app stays on NewSupportMessage.
        screen.click("Send request")
        until { "Describe your request." in screen.texts() }
        assertEquals(Screen.NewSupportMessage, viewModel.currentScreen)

        screen.type("Details", "A payment of 20 EUR is not shown.")
        screen.click("Add files")
        pick("receipt.pdf")
        screen.click("Send request")
        until { "A payment of 20 EUR is not shown." in screen.texts() && "receipt.pdf" in screen.texts() }
        // The ticket list then holds exactly this one ticket.
        until { viewModel.getSupportTickets().map { it.category to it.subject } == listOf("Transfers" to "Missing payment") }
    }

    @Test
    fun theOperatorsReplyComesByPollingAndTheCustomerAnswersWithAMessageAndAFile() {
        openTicket("Card payment")
        assertFalse("In progress" in screen.texts())
        // Real time passes so the bank's reply can come due and the chat's polling can fetch it.
        Thread.sleep(5_000)
        until { "In progress" in screen.texts() }
        assertTrue("Hello, thank you for contacting us about Card payment." in screen.texts())

        screen.type("Message", "Here is the receipt.")
        screen.click("Send")
        until { "Here is the receipt." in screen.texts() }
        screen.click("Attach files")
        pick("statement.pdf")
        until { "statement.pdf" in screen.texts() }
    }

    @Test
    fun aClosedRequestIsInTheArchiveAndItsChatCanOnlyBeRead() {
        val id = openTicket("Old question")
        // The sleeps give the bank real time to move the ticket on; refreshTicket between them
        // fetches its state.
        Thread.sleep(2_100)
        runBlocking { viewModel.refreshTicket(id) }
        Thread.sleep(5_100)
        viewModel.loadScreenData(Screen.SupportArchive)
        until { viewModel.archivedTicketsState.value.isNotEmpty() }
        // Exactly one archived ticket, this one, with status "closed".
        assertEquals(listOf("Old question" to "closed"), viewModel.archivedTicketsState.value.map { it.subject to it.status })

        SupportTicketAction(viewModel, viewModel.archivedTicketsState.value.single(), 0)()
        until { "Request closed" in screen.texts() }
        assertTrue("This request is closed. You can read its messages." in screen.texts())
        // No Send control is shown, so the closed chat can only be read.
        assertFalse("Send" in screen.texts())
    }

    @Test
    fun theContactAndLegalLinksOpenTheMailAppTheDialerAndTheBanksPages() {
        // Loads the brand config so that the brand's support email and phone are the ones the bank
        // serves.
        runBlocking { viewModel.loadBrandConfig() }
        val brand = viewModel.brand
        viewModel.loadScreenData(Screen.Legal)
        screen.idle()
        // Clicks each link in turn and records the action and data of the next activity started on
        // the application.
        val started = listOf("Terms and conditions", "AML policy", brand.supportEmail, brand.supportPhone).map {
            screen.click(it)
            shadowOf(app).nextStartedActivity.let { intent -> intent.action to intent.dataString }
        }
        val base = viewModel.api.baseUrl
        // The pages open as ACTION_VIEW under the API's base URL, the email address as SENDTO
        // mailto and the phone number as DIAL tel.
        assertEquals(
            listOf(
                Intent.ACTION_VIEW to "$base/legal/terms", Intent.ACTION_VIEW to "$base/legal/aml",
                Intent.ACTION_SENDTO to "mailto:support@stand-in-bank.example", Intent.ACTION_DIAL to "tel:+44 20 7946 0000",
            ),
            started,
        )
    }
}
