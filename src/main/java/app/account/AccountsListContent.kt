/*
 * Builds the transfer form body as a lazy list: when invoked with a LazyListScope, it adds
 * operations, fields, the success card and notification settings, then up to three conditional
 * messages, then step buttons and the accounts tab, always in that order. Every input is a
 * constructor value, so the items reflect only the values this instance was built with.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope

class AccountsListContent(
    private val fromAccount: BankAccount?,
    private val toAccount: BankAccount?,
    private val limit: Double,
    private val showWarning: Boolean,
    private val viewModel: AccountViewModel,
    private val transfers: List<Beneficiary>,
    private val callbacks: FormState,
    private val enabled: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val scopeLazyListScope = lazyListScope
        lazyListScope.item {
            operationsList(viewModel)
        }
        scopeLazyListScope.item {
            fieldsList(transfers, callbacks)
        }
        scopeLazyListScope.item {
            successCard(transfers, callbacks)
        }
        scopeLazyListScope.item {
            notificationSettings(callbacks)
        }
        // Shown only when both accounts are chosen and share an account number; a null on either
        // side skips the message.
        if (fromAccount != null && toAccount != null && fromAccount.accountNumber == toAccount.accountNumber) {
            scopeLazyListScope.item {
                MessageText(current = "Choose two different accounts.")
            }
        }
        // The check compares the amount with the account balance: with a balance of 100.0 and a
        // limit of 150.0, the message appears.
        if (fromAccount != null && limit > fromAccount.balance) {
            scopeLazyListScope.item {
                MessageText(
                    current = "This amount is above the account limit. You can continue only when outgoing payments are allowed."
                )
            }
        }
        if (showWarning) {
            scopeLazyListScope.item {
                MessageText(
                    current = "This money transfer may place your account into overdraft. Review the fees before you continue."
                )
            }
        }
        scopeLazyListScope.item {
            stepButtons(viewModel, enabled)
        }
        scopeLazyListScope.item {
            accountsTab(viewModel)
        }
    }
}
