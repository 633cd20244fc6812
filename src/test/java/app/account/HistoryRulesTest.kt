/*
 * Checks two rules with no server involved. The first is filterHistory's direction and text filter
 * over a list of transactions. The second is how ViewStatementAction checks the period's dates and
 * which statement path it opens. Robolectric is needed only because AccountViewModel takes an
 * Application.
 */
package app.account

import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the history's filters and of the statement's period. */
@RunWith(RobolectricTestRunner::class)
class HistoryRulesTest {
    // Work a test leaves on the main looper is dropped with it, and Compose's snapshot
    // notifications stop for every later test: the looper is drained first.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a GBP deposit in which only the id, amount, description and account number vary
     * between cases.
     */
    private fun transaction(id: Long, amount: Double, description: String, account: String = "40000001") =
        BankTransaction(id, 1, amount, "deposit", description, "", "GBP", account, null)

    @Test
    fun theFiltersKeepTheDirectionAndTheTextSearchedFor() {
        val transactions = listOf(
            transaction(1, 100.0, "Opening balance"), transaction(2, -5.0, "Transfer to Jane", "40000009"),
            transaction(3, 5.0, "Transfer from account 40000002"),
        )
        // Direction goes by the amount's sign. "in" keeps transactions 1 and 3, which are
        // positive, and "out" keeps transaction 2, which is negative.
        assertEquals(listOf(1L, 3L), filterHistory(transactions, "in", "").map { it.id })
        assertEquals(listOf(2L), filterHistory(transactions, "out", "").map { it.id })
        // The search text is trimmed and matched without regard to case, so " TRANSFER " finds
        // both transfers.
        assertEquals(listOf(2L, 3L), filterHistory(transactions, "all", " TRANSFER ").map { it.id })
        // Only transaction 2 carries account 40000009, so the search also matches the account
        // number, not just the description.
        assertEquals(listOf(2L), filterHistory(transactions, "all", "40000009").map { it.id })
        assertEquals(listOf(3L), filterHistory(transactions, "in", "transfer").map { it.id })
    }

    @Test
    fun aStatementIsForAllTimeOrForTwoDatesInOrder() {
        val viewModel = AccountViewModel(RuntimeEnvironment.getApplication())
        fun view(allTime: Boolean, from: String, to: String) = ViewStatementAction(viewModel, mutableStateOf(allTime), mutableStateOf(from), mutableStateOf(to))()
        // 30 February does not exist, so the date is rejected as malformed before any check of the
        // order.
        view(false, "2024-02-30", "2024-03-01")
        assertEquals("Enter both dates as YYYY-MM-DD.", viewModel.error)
        view(false, "2024-03-02", "2024-03-01")
        assertEquals("The start date is after the end date.", viewModel.error)
        // A rejected period opens no overlay.
        assertNull(viewModel.overlay())
        // The leading space on the end date is trimmed, and both dates go into the path's query.
        view(false, "2024-03-01", " 2024-03-31")
        assertEquals("/api/mobile/v1/statement.pdf?from=2024-03-01&to=2024-03-31", (viewModel.overlay() as PdfPreview).path)
        assertNull(viewModel.error)
        // popScreen closes the open preview so the next call's overlay can be told apart.
        viewModel.popScreen()
        // With all time chosen, the dates are ignored, even an empty end date, and the path has no
        // query.
        view(true, "2024-03-02", "")
        assertEquals("/api/mobile/v1/statement.pdf", (viewModel.overlay() as PdfPreview).path)
    }
}
