/*
 * Fills a lazy list with six items in fixed order: five rows rendered by AccountItems, each given
 * the view model and its own integer, and a SecuritySettingsContent row in third place that
 * receives every constructor value. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever list content is expected.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class AccountOpeningList(
    private val viewModel: AccountViewModel,
    private val onNextStep: FocusRequester,
    private val onPreviousStep: FocusRequester,
    private val title: String?,
    private val theme: FocusManager,
    private val isLoading: MutableState<Any?>,
    private val isSubmitting: MutableState<Any?>,
    private val submitError: MutableState<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item { AccountItems(viewModel, 21).render() }
        lazyList.item { AccountItems(viewModel, 22).render() }
        lazyList.item { SecuritySettingsContent(viewModel, onNextStep, onPreviousStep, title, theme, isLoading, isSubmitting, submitError, 1).invoke(this, currentComposer, 0) }
        lazyList.item { AccountItems(viewModel, 24).render() }
        lazyList.item { AccountItems(viewModel, 25).render() }
        lazyList.item { AccountItems(viewModel, 26).render() }
    }
}
