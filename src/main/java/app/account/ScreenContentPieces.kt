/*
 * Holds thin wrappers that ScreenContentBuilder's lists call; each builds a shared content lambda
 * with a kind or mode number and invokes it at once. AccountItemContent wraps its one item in a
 * list and asserts it is non-null, so a null item throws NullPointerException. The two
 * SectionHeader overloads differ only in argument order, which picks SectionContent's matching
 * constructor. ErrorItems draws the new support request's fields and Continue buttons.
 */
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

/**
 * The header of step [mode] of a form, SectionContent [kind]: the error and the step's title (2 the
 * account-opening request, 4 the new support request), or 3 the verification's page.
 */
@Composable
fun SectionHeader(viewModel: AccountViewModel, mode: Int, kind: Int) = SectionContent(viewModel, mode, kind)(Unit, currentComposer, 0)

/**
 * Works like the overload above but takes mode first; the Int and AccountViewModel types tell the
 * two apart at each call.
 */
@Composable
fun SectionHeader(mode: Int, viewModel: AccountViewModel, kind: Int) = SectionContent(mode, viewModel, kind)(Unit, currentComposer, 0)

/** The header of step [step] of three, titled [request]. */
@Composable
fun IntakeHeader(request: String, step: Int) = StepHeader(step, 3, localize(request), "")

/**
 * The new support request's items under its header (SectionContent 4, which shows the error): [kind]
 * 0 the topic step's Continue, 2 the subject, 4 the subject step's Continue, 6 the details.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ErrorItems(viewModel: AccountViewModel, kind: Int) {
    // Drafts are saved before the push, so what has been typed is stored before the next step
    // opens.
    val next = { screen: Screen ->
        viewModel.saveDrafts()
        viewModel.pushScreen(screen)
    }
    // Kinds other than 0, 2, 4 and 6 draw nothing.
    when (kind) {
        // Continue stays disabled until a non-blank category is set. The subject step's Continue
        // below gets no such condition.
        0 -> PrimaryButton(localize("Continue"), { next(Screen.NewSupportTopic) }, Modifier.fillMaxWidth(), viewModel.supportCategory.isNotBlank())
        2 -> FormTextField(viewModel.supportSubjectState.value, { viewModel.supportSubjectState.value = it }, localize("Subject"))
        4 -> PrimaryButton(localize("Continue"), { next(Screen.NewSupportMessage) }, Modifier.fillMaxWidth())
        // Unlike the subject, the details go through AuthInputHandler, which receives the state
        // cast to MutableState<Any?>.
        6 -> FormTextField(viewModel.supportDetailsState.value, AuthInputHandler(viewModel, viewModel.supportDetailsState as androidx.compose.runtime.MutableState<Any?>, 8), localize("Details"), singleLine = false)
    }
}
