/*
 * Draws one row of a lazy list: arity picks which item type the list holds, and so which card is
 * drawn and which view-model action a tap runs.
 */
package app.account

import androidx.compose.runtime.Composable

class ItemContentLambda(private val items: ArrayList<Any?>, private val viewModel: AccountViewModel, private val arity: Int) {
    @Composable
    operator fun invoke(scope: Any?, index: Int) {
        // Arity 0 means transactions and 1 notifications; 2 and every other value show support
        // tickets. The cast fails if items holds another type.
        when (arity) {
            0 -> {
                val item = items.get(index) as BankTransaction
                // A tap pushes the transaction's detail screen.
                transactionItem(transaction = item) { viewModel.pushScreen(TransactionDetail(item.id)) }
            }
            1 -> {
                val item = items.get(index) as BankNotification
                notificationItem(notification = item) { viewModel.markAsRead(item) }
            }
            2 -> {
                val item = items.get(index) as SupportTicket
                RequestCardItem(ticket = item) { viewModel.loadTicket(item.ticketId) }
            }
            else -> {
                val item = items.get(index) as SupportTicket
                RequestCardItem(ticket = item) { viewModel.loadTicket(item.ticketId) }
            }
        }
    }
}

/** A transaction of a list (TransactionCard), opened by a tap. */
@Composable
fun transactionItem(transaction: BankTransaction, onClick: () -> Unit) = TransactionCard(transaction, true, onClick)
