/*
 * Renders one lazy-list row for picking a bank account: the source field when fromField is true,
 * the destination field otherwise. The current choice is read from viewModel, and each new pick is
 * written back through selectFromAccount or selectToAccount.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lookup.AmountViewModel
import app.lookup.fromAccountId
import app.lookup.selectFromAccount
import app.lookup.selectToAccount
import app.lookup.toAccountId

/**
 * fromField is fixed at construction, so an instance always renders the same field.
 */
internal class AccountSelectorItem(
    private val accounts: List<BankAccount>,
    private val viewModel: AmountViewModel,
    private val fromField: Boolean,
) {
    @Composable
    fun LazyItemScope.Content() {
        if (fromField) {
            AccountUiUtils.accountField(
                "From account",
                accounts,
                viewModel.fromAccountId,
                { viewModel.selectFromAccount(it) },
            )
        } else {
            // The source account cannot also be chosen as destination.
            AccountUiUtils.accountField(
                "To account",
                accounts,
                viewModel.toAccountId,
                { viewModel.selectToAccount(it) },
                viewModel.fromAccountId,
            )
        }
    }
}
