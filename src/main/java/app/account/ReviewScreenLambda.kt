package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ReviewScreenLambda(
    private val viewModel: AccountViewModel,
    private val items: ArrayList<Beneficiary>,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val formState: MutableState<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope): Unit {
        listScope.item { ViewModelHost(viewModel) }
        listScope.item { ContentScaffold(viewModel) }
        // The search and the type filter appear only when beneficiaries are saved, and both read
        // their states on each composition.
        if (viewModel.savedBeneficiaries.isNotEmpty()) {
            listScope.item { SectionHeader(titleState) }
            listScope.item { StatusPill(subtitleState) }
        }
        // Neither placeholder shows while busy. The else-if means at most one shows, and noMatches
        // only when beneficiaries are saved but the filters keep none.
        if (viewModel.savedBeneficiaries.isEmpty() && !viewModel.isBusy()) {
            listScope.item(content = ButtonTokens.BeneficiarySpacer)
        } else if (items.isEmpty() && !viewModel.isBusy()) {
            listScope.item(content = ButtonTokens.BeneficiaryPageSpacer)
        }
        // Beneficiary ids serve as lazy list keys, so they must be unique across items.
        listScope.items(
            items,
            key = { service -> service.id },
        ) { service ->
            ServiceItem(
                viewModel = viewModel,
                ownedService = service,
                formState = formState,
            )
        }
    }
}

// Keyboard action handler: forwards the focus manager, view model and field states.
internal class ReviewKeyboardAction(
    private val focusManager: FocusManager,
    private val viewModel: AccountViewModel,
    private val firstField: MutableState<Any?>,
    private val secondField: MutableState<Any?>,
    private val thirdField: MutableState<Any?>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(actionScope: KeyboardActionScope): Unit {
        handleKeyboardDone(focusManager, viewModel, firstField, secondField, thirdField)
    }
}
