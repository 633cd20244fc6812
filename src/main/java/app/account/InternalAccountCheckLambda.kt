/*
 * Refreshes the view model's accounts only in mode 2, and only when the transfer type isn't
 * exactly "internal".
 */
package app.account

class InternalAccountCheckLambda(
    // Only mode 2 triggers the refresh check.
    private val mode: Int,
    private val viewModel: AccountViewModel,
) {

    operator fun invoke() {
        if (mode != 2) return
        if (viewModel.transferForm.transferType() == "internal") return
        viewModel.refreshAccounts()
    }
}
