/*
 * Runs the history, a transaction's details and receipt, the statement, and a loan application's
 * document against a local bank server, on a 420dp by 4000dp screen. start boots the server,
 * builds and signs in MainActivity, and waits for the accounts to show. stop destroys the
 * activity, stops the server and gives the main looper a second. Tests create their data by
 * calling the view model's api inside runBlocking, drive the screens through ScreenReader and poll
 * with waitFor or waitUntil. They then check exported PDF bytes, the clipboard, toasts, content
 * inserts and started intents.
 */
package app.account

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** The history, a transaction's details and receipt, the statement and a loan application's documents, as a customer uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h4000dp")
class HistoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var screen: ScreenReader
    private val viewModel get() = activity.viewModelDelegate.value

    @Before
    fun start() {
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        TestBank.signIn(activity)
        // Waiting for "Personal account" makes sure the accounts have loaded before any test reads
        // accountsState.
        screen = ScreenReader(activity).apply { waitFor("Personal account") }
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        // Idling a second of looper time after the server stops lets delayed main-looper work run
        // out before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Idles until [text] shows: the stand-in answers on its own threads. */
    private fun ScreenReader.waitFor(text: String) = waitUntil("\"$text\"") { texts().any { it.contains(text) } }

    /**
     * The condition gets up to 50 tries 100 ms apart, about five seconds. what names the condition
     * in the failure message.
     */
    private fun ScreenReader.waitUntil(what: String, done: () -> Boolean) {
        repeat(50) {
            if (done()) return
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("no $what in ${texts()}")
    }

    /** Nine transfers between the two GBP accounts: with the four opening balances, 22 transactions. */
    private fun transferNineTimes(): List<JSONObject> {
        // The first two GBP accounts are destructured. With fewer than two, component2 throws.
        val (from, to) = viewModel.accountsState.value.filter { it.currency == "GBP" }
        // Amounts run from 1.00 to 9.00 with purposes "Savings 1" to "Savings 9". Each post is
        // awaited before the next, so the transfers are made in order. The server's JSON replies
        // come back in that order. Each transfer lists once on each account: 18 rows, which with
        // the opening balances makes 22.
        return (1..9).map {
            runBlocking {
                viewModel.api.post("/api/transfers", JSONObject().put("type", "internal").put("from_account_id", from.id).put("to_account_id", to.id)
                    .put("amount", "$it.00").put("currency", "GBP").put("purpose", "Savings $it"))
            }
        }
    }

    @Test
    fun theHistoryShowsAPageLoadsTheNextAndFilters() {
        transferNineTimes()
        viewModel.openHistory()
        screen.waitFor("Load more")
        // The first page lists 20 of the 22 rows, and "Load more" is offered.
        assertEquals(20, screen.texts().count { it.startsWith("Transfer ") || it.startsWith("Opening balance") })
        screen.click("Load more")
        // After the next page all four opening balances are listed, and "Load more" is gone
        // because nothing remains.
        screen.waitUntil("the next page") { screen.texts().count { it.startsWith("Opening balance") } == 4 }
        assertFalse(screen.texts().contains("Load more"))
        screen.click("Incoming")
        // Incoming keeps the nine incoming transfers and the four opening balances: 13 rows.
        assertEquals(13, screen.texts().count { it.startsWith("Transfer from") || it.startsWith("Opening balance") })
        assertFalse(screen.texts().any { it.startsWith("Transfer to") })
        screen.type("Search history", "opening")
        // The search applies on top of Incoming and keeps only the four opening balances.
        assertEquals(4, screen.texts().count { it.startsWith("Opening balance") })
        assertFalse(screen.texts().any { it.startsWith("Transfer ") })
        screen.type("Search history", "no such payment")
        assertTrue(screen.texts().contains("No transactions match these filters."))
    }

    @Test
    fun aLaterPageAddsOnlyTheTransactionsNotListedAndTheFirstReplacesThem() {
        // Before any transfer, only the four opening balances are listed.
        viewModel.openHistory()
        screen.waitFor("Opening balance")
        transferNineTimes()
        val hasMore = mutableStateOf(false)
        // The four listed are the oldest of 22: from the third newest on, 20 come and 16 are new.
        runBlocking { HistoryPageLoader(viewModel, 2, mutableStateOf(false), viewModel.historyState, hasMore, mutableStateOf(null), null)(this) }
        // The 16 new rows join the 4 already there: 20 rows with 20 distinct ids, so none is
        // listed twice.
        assertEquals(20, viewModel.historyState.value.size)
        assertEquals(20, viewModel.historyState.value.map { it.id }.toSet().size)
        assertFalse(hasMore.value)
        // With 0 the list is replaced rather than added to. It holds exactly one page, and hasMore
        // is true since rows remain beyond it.
        runBlocking { HistoryPageLoader(viewModel, 0, mutableStateOf(false), viewModel.historyState, hasMore, mutableStateOf(null), null)(this) }
        assertEquals(HISTORY_PAGE_SIZE, viewModel.historyState.value.size)
        assertTrue(hasMore.value)
    }

    @Test
    fun aTransactionShowsItsDetailsAndItsReferenceIsCopied() {
        // The first reply is for the 1.00 GBP transfer, "Savings 1", and carries its
        // transaction_id and reference.
        val transfer = transferNineTimes().first()
        viewModel.pushScreen(TransactionDetail(transfer.getLong("transaction_id")))
        screen.waitFor("Internal transfer")
        // Seen from the sending account, the transfer shows as -1.00 GBP with its purpose.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("-1.00 GBP", "Purpose", "Savings 1")))
        screen.click("Copy reference")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(transfer.getString("reference"), clip.toString())
    }

    @Test
    fun aReceiptIsPreviewedSavedAndShared() {
        // The newest transaction already loaded at sign-in is used, so no transfer is needed.
        val transaction = viewModel.transactionsState.value.first()
        viewModel.pushScreen(TransactionDetail(transaction.id))
        screen.waitFor("View receipt")
        screen.click("View receipt")
        screen.waitFor("1 / 1")
        // exportData holds the PDF's bytes. ISO-8859-1 maps each byte to one character, so text
        // written plainly in the PDF can be searched.
        assertTrue(String(viewModel.exportData!!, Charsets.ISO_8859_1).contains("public ref: TX-"))
        screen.click("Save to files")
        assertEquals("Saved to Downloads", ShadowToast.getTextOfLatestToast())
        // Saving is checked by an insert into MediaStore's Downloads, recorded by the shadow
        // content resolver.
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI })
        screen.click("Share")
        val send = startedChooser()
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared Uri names the file after the transaction's id.
        assertTrue(shared.toString(), shared.toString().endsWith("Acme-Finance_transaction_${transaction.id}.pdf"))
    }

    @Test
    fun aStatementForAllTimeAndForTwoDatesIsPreviewed() {
        transferNineTimes()
        viewModel.openHistory()
        screen.waitFor("View statement")
        screen.click("View statement")
        screen.waitFor("1 / 1")
        // With nothing changed, the statement covers all time.
        assertTrue(String(viewModel.exportData!!, Charsets.ISO_8859_1).contains("period: all time"))
        screen.click("Back")
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        // "All time" must be ticked off before the typed dates count.
        toggleAllTime()
        screen.type("From (YYYY-MM-DD)", today)
        screen.type("To (YYYY-MM-DD)", today)
        screen.click("View statement")
        screen.waitFor("1 / 1")
        val statement = String(viewModel.exportData!!, Charsets.ISO_8859_1)
        assertTrue(statement.contains("period: $today to $today"))
        // Each of the 22 transactions appears as "(" followed by today's date and a space, so all
        // of them fall in a period of today alone.
        assertEquals(22, Regex("""\($today """).findAll(statement).count())
    }

    /** The intent of the app chooser the app started (the file is written on another thread first). */
    private fun startedChooser(): Intent {
        // Polls up to 50 times, 100 ms apart, but only while nothing has been started. Once an
        // intent is there, the remaining rounds do nothing. The chooser's wrapped EXTRA_INTENT is
        // then returned.
        repeat(50) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); screen.idle() } }
        return shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /** Ticks the statement's "All time" box off. */
    private fun toggleAllTime() {
        // Walks the view tree one level at a time, ending at the first level with no children, and
        // takes the first Compose root found.
        val root = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        // The first node with a toggleable state is taken as the "All time" box. Its click action
        // is called directly rather than through a touch.
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
    }

    @Test
    fun aLoanApplicationsDocumentOpens() {
        val document = File(app.cacheDir, "payslip.pdf").apply { writeBytes("%PDF-1.4 payslip".toByteArray()) }
        val account = viewModel.accountsState.value.first()
        val id = runBlocking {
            // sendForm posts the fields together with the file as part loan_docs, sent through its
            // FileProvider Uri. The new application's id is read from the reply.
            viewModel.api.sendForm(
                "/api/mobile/v1/loans/apply",
                mapOf("product_type" to "personal", "requested_amount" to "5000", "term_months" to "12", "payout_account_id" to "${account.id}", "consent_declared" to "1"),
                listOf(FilePart("loan_docs", FileProvider.getUriForFile(app, "${app.packageName}.files", document), "application/pdf")),
            ).getLong("id")
        }
        // The application's documents are read back from the server to feed the document list.
        val documents = runBlocking { viewModel.api.get("/api/mobile/v1/loan-applications/$id") }.getJSONArray("documents").toJsonObjectList()
        val error = mutableStateOf<String?>(null)
        val downloading = mutableStateOf<Int?>(null)
        // Only DocumentItemContent is shown, in place of the app's own content, with the given
        // documents and index 0.
        activity.setContent { DocumentItemContent(documents, viewModel, id, rememberCoroutineScope(), activity, downloading, error, 0) }
        screen.idle()
        screen.click("Open document")
        val view = startedChooser()
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The opened content must match the uploaded bytes exactly.
        assertEquals("%PDF-1.4 payslip", app.contentResolver.openInputStream(view.data!!)!!.use { String(it.readBytes()) })
        assertEquals(null, error.value)
    }
}
