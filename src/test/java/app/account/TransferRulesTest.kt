/*
 * Checks two transfer rules without any screen: how the amount field masks and stores money, and
 * how a tariff prices a transfer. The first test sends one typed amount through
 * AmountVisualTransformation, FormState.updateText, parseAmount and normalizeAmount. The second
 * fills the view model's fee rules by hand and asks calculateFee about several amounts.
 */
package app.account

import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The money mask of the amount field and the fees of the tariffs. */
@RunWith(RobolectricTestRunner::class)
class TransferRulesTest {
    /** The view model's state changes reach Compose's snapshot manager before the next test's looper. */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Runs the display transformation on raw field text and returns only the drawn text. The
     * offset mapping is not checked.
     */
    private fun shown(raw: String) = AmountVisualTransformation().filter(AnnotatedString(raw)).text.text

    @Test
    fun theAmountIsTypedPlainAndShownAsMoney() {
        // Raw digits gain thousands separators and exactly two decimals, so "1234.5" is drawn as
        // "1,234.50". Empty text stays empty.
        assertEquals(listOf("1,234.50", "1,234,567.00", "0.05", ""), listOf(shown("1234.5"), shown("1234567"), shown("0.05"), shown("")))
        val form = FormState()
        // Typing the masked form stores it unmasked: the commas are dropped, leaving "1234.5".
        form.updateText("1,234.5")
        assertEquals("1234.5", form.amount)
        // More than two decimals or anything but digits and one point is refused.
        for (refused in listOf("1234.567", "12a", "1.2.3")) form.updateText(refused)
        assertEquals("1234.5", form.amount)
        assertEquals(1234.5, parseAmount(form.amount)!!, 0.0)
        // The amount sent is counted in minor units: ".5" is 50 of them, and a third decimal rounds half up.
        assertEquals(listOf("1234.50", "0.50", "0.13", null), listOf(normalizeAmount(form.amount), normalizeAmount(".5"), normalizeAmount("0.125"), normalizeAmount("1.2.3")))
    }

    @Test
    fun theFeeIsTheTariffsShareWithinItsMinimumAndMaximum() {
        val viewModel = AccountViewModel(RuntimeEnvironment.getApplication())
        // The three numbers of each tariff are its share in percent, its minimum and its maximum,
        // as the expected fees below bear out.
        viewModel.feeRulesState.value = mapOf(
            "iban" to TransferTariff("iban", "SEPA / IBAN transfer", 0.20, 1.0, 25.0, true),
            "internal" to TransferTariff("internal", "Between your accounts", 0.0, 0.0, 0.0, true),
            "swift" to TransferTariff("swift", "SWIFT transfer", 0.5, 20.0, 0.0, false),
        )
        // The fee is amount × share, held between the minimum and the maximum. 200 × 0.20 % = 0.40
        // rises to 1.00, 2345 × 0.20 % = 4.69, and 50000 × 0.20 % = 100 falls to 25.00. The
        // internal tariff gives 0. The upper-case "IBAN" still finds the "iban" tariff.
        assertEquals(listOf(1.0, 4.69, 25.0, 0.0), listOf(200.0, 2345.0, 50000.0, 150.0).mapIndexed { i, amount ->
            viewModel.calculateFee(if (i == 3) "internal" else "IBAN", amount)
        })
        // An inactive tariff or none at all leaves the fee unknown.
        assertNull(viewModel.calculateFee("swift", 100.0))
        assertNull(viewModel.calculateFee("wire", 100.0))
    }
}
