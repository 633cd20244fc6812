/*
 * Drives the real MainActivity under Robolectric against the test bank server, signed in before
 * each test, and checks transfers and beneficiaries end to end. ScreenReader reads and clicks the
 * screens. Balances and form fields are read straight from the AccountViewModel. The server
 * answers on its own threads, so every step that depends on it polls the screen through waitFor
 * instead of idling once. signIn and stop bracket each test so that no server, activity or queued
 * looper work outlives it.
 */
package app.account

import android.app.Application
import android.os.Looper
import bankserver.BankServer
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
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
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.time.Duration

private const val IBAN = "DE60123456780012345678"

/** Transfers, their list and detail, and beneficiaries, as a signed-in customer uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h2400dp")
class TransferTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var vm: AccountViewModel
    private lateinit var screen: ScreenReader

    @Before
    fun signIn() {
        server = TestBank.start(app)
        // setup() takes the activity through creation to resumed and visible, so its first screen
        // is drawn before sign-in.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBank.signIn(controller.get())
        // The view model the activity's own screens use, so the state they change is what the
        // assertions read.
        vm = controller.get().viewModelDelegate.value
        screen = ScreenReader(controller.get())
        // Waiting for the account list means every test starts with the signed-in home data
        // loaded.
        waitFor("Personal account")
    }

    @After
    fun stop() {
        // The activity is torn down before the server stops. The looper is then drained so that
        // work queued by the teardown runs within this test.
        controller.pause().stop().destroy()
        server.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Idles until [text] shows: the stand-in answers on its own threads. */
    private fun waitFor(text: String) {
        // Up to 60 tries, 100 ms apart: about six seconds before the test fails and lists the
        // texts that were shown.
        repeat(60) {
            screen.idle()
            if (screen.texts().any { it.contains(text) }) return
            Thread.sleep(100)
        }
        throw AssertionError("no \"$text\" in ${screen.texts()}")
    }

    /**
     * Clicks the first text that begins with the given text, for labels whose tail, such as a
     * balance, varies. first throws NoSuchElementException when nothing matches.
     */
    private fun clickStarting(text: String) = screen.click(screen.texts().first { it.startsWith(text) })

    /**
     * Reads from the view model's account list rather than the screen. It throws if no account has
     * the id.
     */
    private fun balance(id: Long) = vm.accountsState.value.first { it.id == id }.balance

    /** Steps 3 and 4 and the app code: a wrong code is refused, the right one sends the transfer. */
    private fun sendAmount(amount: String, fee: String) {
        screen.click("Continue")
        screen.type("Amount", amount)
        // The fee only shows once the typed amount has been taken and priced, so the next Continue
        // acts on it.
        waitFor(fee)
        screen.click("Continue")
        // The review's Edit details goes back to the transfer's details, which keep what was typed.
        screen.click("Edit details")
        assertEquals(TransferStep(2), vm.currentScreen)
        screen.click("Continue")
        screen.click("Continue")
        screen.click("Confirm transfer")
        "111111".forEach { screen.click("$it") }
        screen.click("Verify")
        waitFor("Incorrect code")
        assertTrue(vm.currentScreen is TransferStep)
        // The backspace key is pressed six times to clear the wrong digits before the right code
        // is typed.
        repeat(6) { screen.click("\u232b") }
        "123456".forEach { screen.click("$it") }
        screen.click("Verify")
        waitFor("Transfer sent")
    }

    @Test
    fun internalAndIbanTransfersMoveTheMoneyAndJoinTheList() {
        // Destructures the first two GBP accounts. It throws if fewer than two exist.
        val (from, to) = vm.accountsState.value.filter { it.currency == "GBP" }
        vm.newTransfer()
        waitFor("Internal transfer")
        screen.click("Internal transfer Between your accounts")
        screen.click("Continue")
        clickStarting("Personal account · " + maskAccountNumber(from.accountNumber))
        // The destination is matched by its full label, including its starting balance of 1,000.00
        // GBP. The source is matched by prefix only.
        screen.click("Personal account · " + maskAccountNumber(to.accountNumber) + " Balance: 1,000.00 GBP")
        sendAmount("150", "0.00 GBP")
        // 150 is moved with a 0.00 fee: 1000 − 150 = 850 and 1000 + 150 = 1150.
        assertEquals(850.0, balance(from.id), 0.001)
        assertEquals(1150.0, balance(to.id), 0.001)

        vm.newTransfer()
        waitFor("SEPA transfer")
        screen.click("SEPA transfer IBAN payment")
        screen.click("Continue")
        clickStarting("Personal account · " + maskAccountNumber(from.accountNumber))
        screen.type("Recipient name", "Erika Muster")
        screen.type("IBAN", IBAN)
        // The bank name is looked up from the IBAN in the background. This polls for up to about
        // three seconds until the name is filled.
        repeat(30) { if (vm.transferForm.recipientBankName.isEmpty()) { Thread.sleep(100); screen.idle() } }
        assertEquals("Example Bank AG", vm.transferForm.recipientBankName)
        assertEquals("EXMPDEFF", vm.transferForm.recipientBic.value)
        // 0.20 % of 200.00 is below the SEPA tariff's minimum fee of 1.00.
        sendAmount("200", "1.00 GBP")
        // 850 − 200 − the 1.00 fee = 649.
        assertEquals(649.0, balance(from.id), 0.001)

        screen.click("View transfers")
        waitFor("Erika Muster")
        // The earlier internal transfer is listed too, under the heading for moves between the
        // customer's own accounts.
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Between my accounts Internal transfer") })
    }

    @Test
    fun aTransferIsRepeatedFromItsDetail() {
        val from = vm.accountsState.value.first()
        runBlocking {
            // Creates a transfer straight through the API, without the screens, so the test starts
            // with one transfer already in the list.
            vm.api.post("/api/transfers", JSONObject().put("type", "iban").put("from_account_id", from.id).put("amount", "25.00")
                .put("purpose", "Rent").put("recipient_name", "Erika Muster").put("recipient_iban", IBAN))
        }
        // Loads the transfer list directly instead of navigating to it.
        vm.loadScreenData(Screen.Transfers)
        waitFor("Erika Muster")
        screen.click("Details")
        screen.click("Repeat transfer")
        // Repeating opens the flow at step 2 with the old transfer's type, recipient, amount and
        // purpose filled in. Only the source account is chosen again.
        assertEquals(TransferStep(2), vm.currentScreen)
        assertEquals(listOf("iban", "Erika Muster", IBAN, "25.00", "Rent"), with(vm.transferForm) { listOf(type, recipientName, recipientIban, amount, purpose.value) })
        clickStarting("Personal account · " + maskAccountNumber(from.accountNumber))
        // 25 × 0.20 % = 0.05, which is below the minimum, so the fee is 1.00.
        sendAmount("25", "1.00 GBP")
        // Both transfers cost 26 each, 25 plus the 1.00 fee: 1000 − 26 − 26 = 948.
        assertEquals(948.0, balance(from.id), 0.001)
        screen.click("View transfers")
        // Polls until the reloaded list shows both transfers to the same recipient.
        repeat(30) { if (screen.texts().count { it.startsWith("Erika Muster SEPA") } < 2) { Thread.sleep(100); screen.idle() } }
        assertEquals(2, screen.texts().count { it.startsWith("Erika Muster SEPA") })
    }

    @Test
    fun aBeneficiaryIsAddedFoundEditedPickedAndRemoved() {
        vm.openBeneficiaries()
        waitFor("No saved beneficiaries yet.")
        screen.click("Add beneficiary")
        screen.type("Beneficiary name", "Anna Schmidt")
        screen.type("IBAN", IBAN)
        screen.click("Save beneficiary")
        waitFor("Beneficiary saved.")
        // A search with no match shows the filtered-empty message, which differs from the
        // no-beneficiaries message.
        screen.type("Search name, account or bank", "nobody")
        waitFor("No beneficiaries match these filters.")
        // Part of the account number is enough to find the beneficiary.
        screen.type("Search name, account or bank", "0012345678")
        waitFor("Anna Schmidt")
        // The type filter keeps the beneficiaries of one kind of transfer.
        screen.click("SWIFT")
        waitFor("No beneficiaries match these filters.")
        // All lifts the type filter again.
        screen.click("All")
        waitFor("Anna Schmidt")

        screen.click("Edit")
        waitFor("Edit beneficiary")
        // The new name replaces the old one, as the list shows after saving.
        screen.type("Beneficiary name", "Anna Berg")
        screen.click("Save changes")
        waitFor("Beneficiary updated.")
        waitFor("Anna Berg")

        // Send money from a beneficiary skips the choice of transfer type and lands on step 2 with
        // the recipient filled in.
        screen.click("Send money")
        assertEquals(TransferStep(2), vm.currentScreen)
        // The next screen shows no notice of the one before.
        assertFalse(screen.texts().contains("Beneficiary updated."))
        assertEquals(listOf("iban", "Anna Berg", IBAN), with(vm.transferForm) { listOf(type, recipientName, recipientIban) })

        vm.openBeneficiaries()
        waitFor("Anna Berg")
        screen.click("Remove")
        waitFor("Remove beneficiary?")
        // The second Remove is the button of the confirmation dialog.
        screen.click("Remove")
        waitFor("Beneficiary removed.")
        waitFor("No saved beneficiaries yet.")
        // A notice shows once, and passes on its own.
        assertEquals(1, screen.texts().count { it == "Beneficiary removed." })
        // A few more idle passes let the notice go.
        repeat(5) { screen.idle() }
        assertFalse(screen.texts().contains("Beneficiary removed."))
    }
}
