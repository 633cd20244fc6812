/*
 * Covers credit on a fixed 420 by 1400 dp screen: applying through every form step, cancelling a
 * pending application and finding it in the archive, and paying a loan's instalment. Setup signs
 * in a new customer, opens the loan application and waits for the accounts, because the form's
 * payout account is chosen from them. apply skips the step screens by setting the form's fields
 * and running one view model action. It returns the id of the application the detail screen then
 * shows. Teardown destroys the activity and stops the server, then advances the main looper by a
 * second so posted work runs.
 */
package app.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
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
import java.io.File
import java.time.Duration

/** A new customer applies for credit, follows and cancels an application, and pays an instalment of a loan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h1400dp")
class LoanTest {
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
        vm.applyForLoan()
        // The payout account in the form and in apply comes from accountsState, so nothing may
        // start before it holds accounts.
        until { vm.accountsState.value.isNotEmpty() }
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        // Runs main-thread work posted for up to one second of looper time after the server has
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Idles until [done]: the stand-in answers on its own threads. */
    private fun until(done: () -> Boolean) {
        // Idles before every check, up to 60 tries 100 ms apart (about six seconds); the failure
        // names the screen, the error message and the visible texts.
        repeat(60) {
            screen.idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("Never came: ${vm.currentScreen} ${vm.errorMessage} ${screen.texts()}")
    }

    /** Taps the card whose texts begin with [text]. */
    private fun clickStarting(text: String) = screen.click(screen.texts().first { it.startsWith(text) })

    /**
     * Builds a payout row's text from the same helpers the screen uses, so it matches the row
     * exactly.
     */
    private fun payoutLabel(account: BankAccount) = "${accountTypeLabel(account.type)} ${account.currency} ${maskAccountNumber(account.number)}"

    /** Sends an application for [amount] from a filled form, as its last step does. */
    private fun apply(amount: String): Long {
        val form = vm.loanApplyForm
        // Keys are the form's field names; "agreed" takes a Boolean, so the map's values are of
        // mixed types.
        mapOf("requestedAmount" to amount, "loanPurpose" to "Other", "employmentStatus" to "retired", "netMonthlyIncome" to "2000", "primaryIncomeSource" to "Pension", "agreed" to true)
            .forEach(form::onFieldChange)
        form.payoutAccountId = vm.accountsState.value.first().id
        // Runs the action ViewModelActions builds for this view model and 5, which sends the
        // application. The detail screen that follows carries the new id.
        ViewModelActions(vm, 5).invoke()
        until { vm.currentScreen is LoanApplicationDetail }
        return (vm.currentScreen as LoanApplicationDetail).id
    }

    @Test
    fun anApplicationGoesThroughEveryStepWithItsDocument() {
        // Continue waits for the loan itself: the amount, the term and the purpose.
        clickStarting("Credit line")
        // Continue stays disabled while the amount is empty.
        assertFalse(screen.enabled("Continue"))
        screen.type("Requested amount", "5000")
        // last = true taps the last "Select" control on the step, whose list holds the purpose.
        screen.click("Select", last = true)
        screen.click("Home improvement")
        // The payout account starts as the last of the accounts; the first is chosen instead.
        assertEquals(vm.accountsState.value.last().id, vm.loanApplyForm.payoutAccountId)
        screen.click(payoutLabel(vm.accountsState.value.last()))
        screen.click(payoutLabel(vm.accountsState.value.first()))
        screen.png(File("/tmp/a15/step1.png"))
        screen.click("Continue")
        assertEquals(LoanApplyStep(2), vm.currentScreen)

        // An employee's income step waits for the employer.
        screen.click("Select")
        screen.click("employed")
        screen.type("Total net monthly income", "3200")
        screen.type("Main income source", "Salary")
        // Being employed makes the employer name required, so Continue waits for it.
        assertFalse(screen.enabled("Continue"))
        screen.type("Employer / business name", "Example Works")
        screen.click("Continue")
        screen.type("Regular monthly living costs", "1100")
        screen.click("Continue")
        screen.type("Real estate (optional)", "Flat in Leeds")
        screen.click("Continue")
        assertEquals(LoanApplyStep(5), vm.currentScreen)

        screen.click("Choose files")
        val file = File(app.cacheDir, "payslip.pdf").apply { writeText("%PDF-1.4 payslip") }
        // Answers the file picker by sending the activity's last started-for-result intent a
        // RESULT_OK reply with the file's Uri.
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        until { "payslip.pdf" in screen.texts() }
        screen.click("Continue")
        // The review shows the net figure 2,100.00 GBP, which is the 3200 income minus the 1100
        // living costs entered earlier.
        assertTrue(screen.texts().containsAll(listOf("credit_line", "Example Works", "2,100.00 GBP")))
        screen.png(File("/tmp/a15/step6.png"))
        assertFalse(screen.enabled("Submit application"))
        // Agreement is set on the form directly, and Submit stays disabled until it is.
        vm.loanApplyForm.onFieldChange("agreed", true)
        screen.click("Submit application")

        until { vm.loanApplicationState.value != null }
        val application = vm.loanApplicationState.value!!
        // The stored application starts as pending and keeps the purpose, employer and real-estate
        // text from the steps.
        assertEquals(listOf("pending", "Home improvement", "Example Works", "Flat in Leeds"),
            listOf("status", "purpose", "employer_name", "real_estate_info").map(application::optString))
        assertEquals("payslip.pdf", application.getJSONArray("documents").getJSONObject(0).getString("name"))
        until { screen.texts().containsAll(listOf("Supporting documents", "payslip.pdf", "Open document", "Cancel application")) }
        screen.png(File("/tmp/a15/appdetail.png"))
    }

    @Test
    fun aPendingApplicationIsCancelledAndArchived() {
        vm.openCreditArchive()
        until { "No archived credit applications yet." in screen.texts() }
        // The archive is first shown empty, so the cancelled entry checked later can only come
        // from this application.
        val id = apply("4000")
        until { "Cancel application" in screen.texts() }
        screen.click("Cancel application")
        assertTrue("Cancel credit application?" in screen.texts())
        // last = true taps the dialog's confirm button rather than the button of the same name
        // behind it.
        screen.click("Cancel application", last = true)
        // Waits for all three together: the loans screen, no error, and the archive link.
        until { vm.currentScreen == Screen.Loans && vm.errorMessage == null && "Open application archive" in screen.texts() }
        assertTrue(vm.loanApplicationsState.value.isEmpty())
        screen.click("Open application archive")
        until { vm.applicationsState.value.isNotEmpty() }
        // The archive holds exactly this application, now cancelled.
        assertEquals(listOf(id to "cancelled"), vm.applicationsState.value.map { it.id to it.status })
        clickStarting(vm.applicationsState.value.single().publicRef)
        until { vm.loanApplicationState.value?.optString("status") == "cancelled" }
        // A cancelled application's detail no longer offers cancellation.
        assertTrue("Cancel application" !in screen.texts())
    }

    @Test
    fun aLoansInstalmentIsPaidByAPreparedTransfer() {
        // After this application, the loans list holds a single active loan that the rest of the
        // test reads.
        apply("600")
        vm.openLoans()
        until { vm.loansState.value.isNotEmpty() }
        screen.png(File("/tmp/a15/loans.png"))
        val loan = vm.loansState.value.single()
        assertEquals("active", loan.status)
        clickStarting(loan.publicRef)
        until { "Prepare transfer" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Repayment schedule", "${loan.publicRef}-1", "Instalment 1", "Instalment 2")))
        screen.png(File("/tmp/a15/loandetail.png"))
        screen.click("Prepare transfer")
        screen.png(File("/tmp/a15/transfer.png"))

        assertEquals(TransferStep(2), vm.currentScreen)
        val form = vm.transferForm
        // The prepared transfer is an IBAN payment whose purpose is the loan reference plus "-1"
        // for the first instalment. Its amount is the next due sum with two decimals, so 123.4
        // becomes "123.40" in the default locale.
        assertEquals(listOf("iban", "${loan.publicRef}-1", "%.2f".format(loan.nextAmountDue)), listOf(form.type, form.purpose.value, form.amount))
        assertTrue(form.recipientIban.isNotBlank())
        // The source account is one in the loan's currency.
        assertEquals(loan.currency, vm.accountsState.value.first { it.id == form.fromAccountId }.currency)
    }
}
