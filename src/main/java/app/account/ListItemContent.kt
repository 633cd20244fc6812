/*
 * Supplies two list rows. The ListItemContent class turns a row's index into a page number from
 * [items] and draws it through DispatchContentLambda with [holder], and the ListItemContent
 * function draws one loan repayment on a BankCard.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import S0.content

/** A row of a lazy list by its index ([kind] 3: a page of the PDF preview, [items] holding the page numbers). */
class ListItemContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val items: List<Any?>,
    private val holder: PdfRendererHolder,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content {
        // The entry is cast to Int, so a non-Int entry throws ClassCastException, and an index
        // past [items] throws IndexOutOfBoundsException.
        DispatchContentLambda(holder, items[index] as Int, 0, 7)(currentComposer, 0)
    }
}

/** One instalment of a loan's schedule as a card of the list. */
@androidx.compose.runtime.Composable
fun ListItemContent(repayment: org.json.JSONObject, loan: org.json.JSONObject) = BankCard { repaymentRow(repayment, loan) }
