/*
 * Drives the currency conversion screens from start to end against a local bank server, under
 * Robolectric on a 420dp by 1200dp screen. signIn starts the server, builds MainActivity, signs in
 * and opens the conversion form, then waits until the form has a destination account. stop tears
 * these down in the reverse order. The tests read state through the activity's view model and the
 * visible texts through a ScreenReader. Any assertion that depends on a server reply must come
 * after until, which polls a condition while settle runs queued work and lays the Compose roots
 * out again.
 */
package app.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.children
import bankserver.BankServer
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config
import java.io.File

/** A new customer converts between their accounts: the quote, the request, its chat and the archive. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h1200dp")
class ConversionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters are read again on every access. activity and viewModel always follow the
     * current controller, and screen builds a new ScreenReader each time it is read.
     */
    private val activity get() = controller.get()
    private val viewModel get() = activity.viewModelDelegate.value
    private val screen get() = ScreenReader(activity)

    @Before
    fun signIn() {
        // The server must run before the activity is set up, because sign-in and the form's
        // accounts both come from it.
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBank.signIn(activity)
        viewModel.openConversion()
        // A toAccountId of 0 means no destination account is chosen yet. Waiting for a non-zero id
        // keeps the tests from typing into a form whose accounts have not loaded.
        until { viewModel.conversionForm.toAccountId() != 0L }
    }

    @After
    fun stop() {
        // Queued work is drained after the activity is destroyed and before the server stops, so
        // anything still posted runs while the server can still answer.
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /**
     * Runs the app's queued work and lays out what changed: without drawing, Robolectric lays the
     * screen out again only when asked (a list's new items).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(view: View = activity.window.decorView) {
        // Only the outermost call, whose view is the default decorView, idles the app. The
        // recursive calls for child views only lay out, so the looper is drained once per settle.
        if (view === activity.window.decorView) screen.idle()
        // Compose roots are measured and laid out directly. Other ViewGroups are walked child by
        // child, so roots nested anywhere under decorView are reached. Leaf views that are not
        // roots are skipped.
        if (view is ViewRootForTest) view.measureAndLayoutForTest() else (view as? ViewGroup)?.children?.forEach(::settle)
    }

    /** Lets the app run until [done]: the stand-in answers on its own threads. */
    private fun until(done: () -> Boolean) {
        // The condition gets up to 100 tries 50 ms apart, about five seconds, with the screen
        // settled between tries. On failure, the message carries the current screen, the view
        // model's error and the visible texts.
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            settle()
        }
        throw AssertionError("Never came: ${viewModel.currentScreen} ${viewModel.errorMessage} ${screen.texts()}")
    }

    @Test
    fun aQuotedRequestIsSentWrittenAboutAndOnceDecidedArchived() {
        // Previewing with no amount keeps the form in place and shows the validation message
        // instead of a quote.
        screen.click("Preview quote")
        until { "Enter a valid amount." in screen.texts() }
        assertEquals(Screen.CurrencyConversion, viewModel.currentScreen)

        screen.type("Amount", "100")
        screen.click("Preview quote")
        until { viewModel.currentScreen == Screen.QuotePreview }
        // 100 GBP at 0.85 GBP a euro: 117.65 EUR, less the 0.50% fee.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("100.00 GBP", "1 GBP = 1.176471 EUR", "0.50%", "117.06 EUR")))
        // The preview saves a draft under the key "conversion". Submitting the request removes it,
        // as checked after the request is sent.
        assertNotNull(viewModel.store.loadDraft("conversion"))
        // The preview took the form's place (JsonCheckJob): Edit puts the form back in its place, as it was.
        screen.click("Edit")
        assertEquals(Screen.CurrencyConversion, viewModel.currentScreen)
        // Edit brings back the amount as it was typed, not a reset form.
        assertEquals("100", viewModel.conversionForm.amountInput.value)
        screen.click("Preview quote")
        until { viewModel.currentScreen == Screen.QuotePreview }

        screen.click("Submit conversion request")
        until { "Conversion request sent" in screen.texts() }
        assertNull(viewModel.store.loadDraft("conversion"))
        screen.click("View conversion requests")
        until { viewModel.conversionRequestsState.value.isNotEmpty() }
        val request = viewModel.conversionRequestsState.value.single()
        // A new request starts as pending and keeps the pair's direction: from the pounds account
        // to the euro account.
        assertEquals(listOf("pending", "GBP", "EUR"), listOf(request.status, request.fromCurrency, request.toCurrency))

        // With false, the action opens the live request's chat, which starts with no operator
        // conversation. The archived request further down is opened with true and shows no Send
        // button.
        ConversionRequestAction(viewModel, request, false).invoke()
        until { "There is no operator conversation for this request yet." in screen.texts() }
        screen.type("Message", "Please use today's rate.")
        screen.click("Send")
        until { "Please use today's rate." in screen.texts() }
        screen.click("Attach files")
        // The attachment is a short file in the app's cache whose content starts like a PDF
        // header.
        val file = File(app.cacheDir, "passport.pdf").apply { writeText("%PDF-1.4") }
        // Attach files starts an activity for a result. Answering that same intent with RESULT_OK
        // and the file's Uri hands the file back as if the user had picked it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        until { "passport.pdf" in screen.texts() }

        // The bank's desk decides it once the customer has stopped writing.
        Thread.sleep(5_100)
        // popScreen leaves the chat. The settle lays the screen beneath out again, so "Open
        // archive" can be found and clicked.
        viewModel.popScreen()
        settle()
        screen.click("Open archive")
        until { viewModel.archivedConversionsState.value.isNotEmpty() }
        // Once decided, the request appears in the archive as completed.
        assertEquals("completed", viewModel.archivedConversionsState.value.single().status)
        ConversionRequestAction(viewModel, viewModel.archivedConversionsState.value.single(), true).invoke()
        until { "Conversion completed" in screen.texts() }
        assertFalse("Send" in screen.texts())
    }

    @Test
    fun noQuoteFromAnAccountUnderReviewNorBetweenOneCurrency() {
        val accounts = viewModel.accountsState.value
        // Setting fromValue directly picks the account held in USD. Its restriction notice appears
        // as soon as an amount is typed, while the server's refusal arrives only after "Preview
        // quote".
        viewModel.conversionForm.fromValue.value = accounts.single { it.currency == "USD" }.id
        screen.type("Amount", "10")
        assertTrue("Outgoing operations are currently restricted on the selected account." in screen.texts())
        screen.click("Preview quote")
        until { "Outgoing transfers are temporarily restricted for compliance review." in screen.texts() }

        // There are two GBP accounts, so putting one on each side gives a pair in one currency.
        // screen.idle lets the form show its message after the state was set outside the UI.
        val pounds = accounts.filter { it.currency == "GBP" }
        viewModel.conversionForm.fromValue.value = pounds[0].id
        viewModel.conversionForm.toValue.value = pounds[1].id
        screen.idle()
        assertTrue("Choose accounts in two different currencies." in screen.texts())
        screen.click("Preview quote")
        // The form's own message and the refusal after "Preview quote" are worded differently, and
        // the flow never leaves the form.
        until { "Choose an account in another currency." in screen.texts() }
        assertEquals(Screen.CurrencyConversion, viewModel.currentScreen)
    }
}
