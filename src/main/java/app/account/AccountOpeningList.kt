package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class AccountOpeningList(
    private val viewModel: AccountViewModel,
    private val onNextStep: j1.o_2,
    private val onPreviousStep: j1.o_2,
    private val title: String?,
    private val theme: j1.i,
    private val isLoading: S0.Y_2,
    private val isSubmitting: S0.Y_2,
    private val submitError: S0.Y_2
) : (LazyListScope) -> Unit {
    /**
     * Each section is its own lazy item, and the list shows them in this order. The security
     * settings block sits between the 22 and 24 sections.
     */
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item { AccountItems(viewModel, 21).render() }
        lazyList.item { AccountItems(viewModel, 22).render() }
        lazyList.item { SecuritySettingsContent(viewModel, onNextStep, onPreviousStep, title, theme, isLoading, isSubmitting, submitError, 1).c(this, currentComposer, 0) }
        lazyList.item { AccountItems(viewModel, 24).render() }
        lazyList.item { AccountItems(viewModel, 25).render() }
        lazyList.item { AccountItems(viewModel, 26).render() }
    }
}
