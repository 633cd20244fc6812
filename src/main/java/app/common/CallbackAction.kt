package app.common

import app.account.AccountViewModel
import app.account.Screen
import org.json.JSONObject

/**
 * The accounts header's action ([kind] 5, AccountsContent): with an open account [request], its
 * status; without one, the account opening.
 */
class CallbackAction(private val kind: Int, private val viewModel: AccountViewModel, private val request: JSONObject?) : R4.a_2 {
    override fun a(): Any {
        if (request != null) viewModel.pushScreen(Screen.AccountRequest) else viewModel.openAccountOpening()
        return Unit
    }
}
