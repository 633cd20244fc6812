/*
 * Shows a transfer's fee and total debit. Kind 0 writes two summary rows into a column, and any
 * other kind wraps a new kind-0 instance in a BankCard, so the card and its body share the same
 * amounts.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class FeeSummaryContent(
    @JvmField val feeAmount: Double?,
    @JvmField val totalAmount: Double,
    @JvmField val currency: BankAccount?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      when (kind) {
        0 -> FeeBody(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        else -> FeeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
      }
      return Unit
    }

    private fun FeeBody(
      scope: ColumnScope,
      composer: Composer,
      changed: Int,
    ) {
      // Nothing changed and the composer may skip this group.
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      val fallbackCurrency = "GBP"
      // Both rows use the account's currency code, or GBP when currency is null. Example:
      // feeAmount = null, totalAmount = 12.5, currency = null gives a Loading fee row and
      // formatMoney with GBP and 12.5 as the total.
      val feeText = feeAmount?.let { formatMoney(if (currency != null) currency.currency else "GBP", it) }
      // localize runs only when feeText is null, so its own group keeps the slots aligned between
      // the loading and loaded cases.
      composer.startReplaceGroup(-1317057038)
      val feeValue = feeText ?: localize("Loading", composer)
      composer.endReplaceGroup()
      SummaryRow(
          "Transfer fee",
          feeValue,
          composer,
          6,
      )
      SummaryRow(
          "Total debit",
          formatMoney(if (currency != null) currency.currency else fallbackCurrency, totalAmount),
          composer,
          6,
      )
    }

    private fun FeeItem(
      item: LazyItemScope,
      composer: Composer,
      changed: Int,
    ) {
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      BankCard(
          null,
          null,
          null,
          a1.j_2.d(
              1133823762,
              FeeSummaryContent(
                  feeAmount,
                  totalAmount,
                  currency,
                  0,
              ),
              composer,
          ),
          composer,
          3072,
          7,
      )
    }
}
