package app.common

import app.account.AccountViewModel
import app.camera.ActionRunnable
import org.json.JSONObject

/**
 * The accounts header's action (kind 5, AccountsContent), as the click the header takes: the given
 * [ActionRunnable] of that kind (with an open account request, its status; without one, the
 * account opening).
 */
fun CallbackAction(kind: Int, viewModel: AccountViewModel, request: JSONObject?): () -> Any? = { ActionRunnable(kind, viewModel, request)() ?: Unit }
