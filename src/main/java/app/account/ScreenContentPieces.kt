package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The pieces ScreenContentBuilder's lists draw.

/** The grid header's span: every one of the grid's [columns] (ItemKeyLambda under the name the list gives it). */
fun GridHeaderSpan(columns: Int): LazyGridItemSpanScope.() -> GridItemSpan = ItemKeyLambda(columns)

/** The accounts grid's header (AccountsContent [kind] 0): errors, the restricted accounts' notice, "Your accounts". */
@Composable
@Suppress("UNCHECKED_CAST")
fun LazyGridItemScope.GridHeader(kind: Int, viewModel: AccountViewModel, accounts: List<*>) =
    AccountsContent(kind, viewModel, accounts as List<BankAccount>)(this, currentComposer, 0)

/** One row of a list: AccountItemContent's [mode] with [item] alone. */
@Composable
fun AccountItemContent(mode: Int, viewModel: AccountViewModel, item: Any?) = AccountItemContent(mode, viewModel, listOf<Any>(item!!))(Unit, 0)

/** The header of step [mode] of a form: [kind] 2 the account-opening request, 4 the new support request; else the notice. */
@Composable
fun SectionHeader(viewModel: AccountViewModel, mode: Int, kind: Int) {
    when (kind) {
        2 -> when (mode) {
            1 -> StepHeader(1, 3, localize("Account type"), localize("Choose the kind of account and its currency."))
            2 -> StepHeader(2, 3, localize("Account details"), localize("Tell us how you will use the account."))
            else -> StepHeader(3, 3, localize("Review"), localize("Check your request before you send it."))
        }
        4 -> when (mode) {
            1 -> StepHeader(1, 3, localize("Topic"), localize("What is your request about?"))
            2 -> StepHeader(2, 3, localize("Subject"), localize("Sum up your request in a few words."))
            else -> StepHeader(3, 3, localize("Details"), localize("Describe your request and add any files that help."))
        }
        else -> NoticeBanner(viewModel.infoMessage(), ClearErrorRef(viewModel, 17))
    }
}

@Composable
fun SectionHeader(mode: Int, viewModel: AccountViewModel, kind: Int) = SectionHeader(viewModel, mode, kind)

/** The header of step [step] of three, titled [request]. */
@Composable
fun IntakeHeader(request: String, step: Int) = StepHeader(step, 3, localize(request), "")

/**
 * The new support request's items: [kind] 0 the topic step's error and Continue, 2 the subject,
 * 3 the error, 4 the subject step's Continue, 6 the details and the error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ErrorItems(viewModel: AccountViewModel, kind: Int) {
    val next = { screen: Screen ->
        viewModel.saveDrafts()
        viewModel.pushScreen(screen)
    }
    when (kind) {
        0 -> {
            ErrorBanner(viewModel.errorMessage, viewModel::clearError)
            PrimaryButton(localize("Continue"), { next(Screen.NewSupportTopic) }, Modifier.fillMaxWidth(), viewModel.supportCategory.isNotBlank())
        }
        2 -> FormTextField(viewModel.supportSubjectState.value, { viewModel.supportSubjectState.value = it }, localize("Subject"))
        4 -> PrimaryButton(localize("Continue"), { next(Screen.NewSupportMessage) }, Modifier.fillMaxWidth())
        6 -> {
            FormTextField(viewModel.supportDetailsState.value, AuthInputHandler(viewModel, viewModel.supportDetailsState as androidx.compose.runtime.MutableState<Any?>, 8), localize("Details"), singleLine = false)
            ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        }
        else -> ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    }
}
