/*
 * Checks plain rules on data built by hand, with no server. They cover BootstrapState's total and
 * currency list, balanceSeries and percentChange for the balance line, and which restriction flag
 * names an account's notice.
 */
package app.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The rules behind the total and an account's restriction notice. */
class HomeRulesTest {
    /**
     * Only the three restriction flags vary; every other field is fixed.
     */
    private fun account(aml: Boolean = false, credit: Boolean = false, escrow: Boolean = false) =
        BankAccount(1, "40000001", "GBP", 10.0, 10.0, 0.0, 10.0, 0.0, "personal", "none", false, aml, false, credit, escrow, "")

    @Test
    fun theTotalCountsEachCurrencyAtItsValueInGbp() {
        val state = BootstrapState(
            BankUser(), BrandConfig("", "", "", "", "", "", ""), emptyList(), emptyList(), emptyList(),
            mapOf("GBP" to 100.0, "EUR" to 200.0, "JPY" to 1000.0), mapOf("EUR" to 0.85, "GBP" to 1.0, "USD" to 0.79), 0, 0, 0, null,
        )
        // 100 GBP and 200 EUR at 0.85; the yen has no rate and counts for nothing.
        assertEquals(270.0, state.total("GBP"), 1e-9)
        // The same 270 GBP in USD is divided by USD's rate of 0.79, about 341.77.
        assertEquals(270.0 / 0.79, state.total("USD"), 1e-9)
        // GBP leads, followed by the other rated currencies. JPY has no rate and is left out.
        assertEquals(listOf("GBP", "EUR", "USD"), state.currencies)
    }

    @Test
    fun theBalanceLineWalksBackThroughTheLatestTransactions() {
        val tx = { amount: Double, currency: String -> BankTransaction(1, 1, amount, "", "", "", currency, "", null) }
        val state = BootstrapState(
            BankUser(), BrandConfig("", "", "", "", "", "", ""), emptyList(), listOf(tx(-20.0, "GBP"), tx(85.0, "EUR")), emptyList(),
            mapOf("GBP" to 137.25), mapOf("EUR" to 0.85, "GBP" to 1.0), 0, 0, 0, null,
        )
        // Newest first: before the 20 GBP out it was 157.25, before the 85 EUR (72.25 GBP) in it was 85.00.
        val series = balanceSeries(state, "GBP")
        // Values are rounded to cents before comparing, since the conversion leaves tiny
        // remainders.
        assertEquals(listOf(85.0, 157.25, 137.25), series.map { Math.round(it * 100) / 100.0 })
        // From 85.00 to 137.25 is (137.25 - 85) / 85, about 61.47%.
        assertEquals(61.47, percentChange(series)!!, 0.01)
        // A series that starts at zero gives null rather than a division by zero.
        assertEquals(null, percentChange(listOf(0.0, 10.0)))
    }

    @Test
    fun aRestrictionIsNamedByTheFirstThatApplies() {
        assertFalse(hasAccountNotice(account()))
        val underReview = account(aml = true)
        assertEquals(listOf("Account under AML review", "Under review"), listOf(accountNoticeTitle(underReview), statusLabel(underReview)))
        // The escrow flag names the notice even when the AML and credit flags are set too.
        assertEquals("Escrow account", accountNoticeTitle(account(aml = true, credit = true, escrow = true)))
        // With AML and credit flags both set, the notice is the general restriction.
        assertEquals("Account operations are restricted", accountNoticeTitle(account(aml = true, credit = true)))
    }
}
