package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.json.JSONObject

/**
 * One class backs two content lambdas: index 0 draws the repayment details, and any other index
 * wraps them in a bank card by building an index-0 instance.
 */
class RepaymentCardContent(
    private val instalment: JSONObject,
    private val plan: JSONObject,
    private val viewModel: AccountViewModel,
    private val transfer: JSONObject,
    private val index: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
        when (this.index) {
            // The arguments arrive untyped, so a wrong argument type throws ClassCastException
            // here. param3 accepts any Number and is narrowed to Int.
            0 -> renderContent(param1 as ColumnScope, param2 as Composer, (param3 as Number).toInt())
            else -> renderCardItem(param1 as LazyItemScope, param2 as Composer, (param3 as Number).toInt())
        }
        return Unit
    }

    fun renderContent(bankCardScope: ColumnScope, composer: Composer, i: Int) {
        // Returns early only when bit 16 of i is set, bit 1 is clear and composer.skipping is true.
        // Every other value of i draws the content.
        if ((i and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        P0.O1_2.b(MessageLocalizer.localize("Next repayment", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 0, 0, 65534)
        AccountUiUtils.DetailRow("Instalment", instalment.optInt("installment_no").toString(), composer, 6)
        val strOptString: String = instalment.optString("due_date")
        AccountUiUtils.DetailRow("Due date", strOptString.take(10), composer, 6)
        val dOptDouble: Double = instalment.optDouble("amount_due")
        // The currency comes from the instalment, then the plan, then "GBP".
        val strOptString2: String = instalment.optString("currency", plan.optString("currency", "GBP"))
        AccountUiUtils.DetailRow("Amount", AccountUiUtils.formatMoney(strOptString2, dOptDouble), composer, 6)
        val strOptString3: String = instalment.optString("payment_reference")
        AccountUiUtils.DetailRow("Payment reference", if (strOptString3.isBlank()) "\u2014" else strOptString3, composer, 6)
        // A missing status key falls back to "due".
        val status: String = instalment.optString("status", "due")
        AccountUiUtils.StatusBadge(status, null, composer, 0, 2)

        // Remembered click handler, recreated when any of its inputs change.
        composer.startReplaceGroup(-1224400529)
        // Uses the non-short-circuit or, so all four composer.changed calls always run. Switching to ||
        // would skip the later calls once one returns true.
        val inputsChanged = composer.changed(viewModel) or composer.changed(transfer) or composer.changed(instalment) or composer.changed(plan)
        var onPrepareTransfer = composer.rememberedValue()
        // Composer.Empty in the slot means no handler is stored yet, so one is built on first use too.
        if (inputsChanged || onPrepareTransfer === Composer.Empty) {
            val action = PrepareTransferClick(viewModel, transfer, instalment, plan, 0)
            composer.updateRememberedValue(action)
            onPrepareTransfer = action
        }
        composer.endReplaceGroup()
        AccountUiUtils.PrimaryButton("Prepare transfer", onPrepareTransfer as () -> Unit,
                Modifier.fillMaxWidth(1.0f), false, 2131230884, composer, 390, 8)
    }

    fun renderCardItem(itemScope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Wraps the repayment details in a bank card.
        AccountUiUtils.BankCard(null, null, null,
                a1.j_2.d(1147385705, RepaymentCardContent(instalment, plan, viewModel, transfer, 0), composer),
                composer, 3072, 7)
    }
}
