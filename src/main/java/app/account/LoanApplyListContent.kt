/*
 * Fills a lazy list with four items in a fixed order: a header, a details card, a document card
 * and a shared footer. The controller goes to the first three items, together with the loan title
 * and picker state, the JSON details, and the two string states in turn.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Adds the screen's four items to a lazy list.
 */
class LoanApplyListContent(
    val controller: AccountViewModel,
    val loanTitle: String?,
    val state: LaunchPickerAction,
    val details: JSONObject,
    val originalFileBytes: MutableState<String>,
    val selectedImageUri: MutableState<String>,
) : Function1<LazyListScope, Unit> {

    /**
     * Adds the items to the list.
     *
     * @param scope the lazy list receiving the items.
     */
    override fun invoke(scope: LazyListScope) {
        val controller = controller
        val state = state
        scope.item(content = a1.d_2(-1988039613, ScreenContentLambda2(controller, loanTitle, state), true))
        val details = details
        scope.item(content = a1.d_2(-1768820820, BankCardContent(controller, details, 2), true))
        val originalFileBytes = originalFileBytes
        val controller2 = controller
        val selectedImageUri = selectedImageUri
        // The two MutableState objects are passed themselves, not their values, so the item sees
        // later changes to them.
        scope.item(content = a1.d_2(-1901144565, BankCardContent2(originalFileBytes, controller2, selectedImageUri, 1), true))
        scope.item(content = SettingsLambdaCache.footerItem)
    }
}
