/*
 * Draws the pieces of the credit-application list and the opened application: headers, loading and
 * error rows, tappable cards, the summary, the answers and the bank's note, plus an entry list
 * with its search field. Data arrives as raw JSONObject read with opt calls, so a missing field
 * shows as blank, zero or a dash instead of throwing. Opening and selecting work through
 * MutableState objects owned by the caller: a tap writes the object and Back writes null.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import org.json.JSONObject

// The pieces that SurveyListContent's lists call.

/** A search field's Done: the keyboard goes; the list follows the text as it is typed. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun AccountUiUtils.submitFromKeyboard(focusManager: FocusManager, viewModel: AccountViewModel, state: MutableState<String>) =
    focusManager.clearFocus()

/** The opened application's header; Back closes it. */
@Composable
fun SubmissionHeader(openedSurvey: MutableState<JSONObject?>) =
    SectionHeader(localize("Credit application"), localize("Back")) { openedSurvey.value = null }

/** The application could not be had: the error, if any, and a word that nothing is shown. */
@Composable
fun NoSubmissionItem(viewModel: AccountViewModel) {
    // The banner's dismiss calls clearError on the viewModel.
    ErrorBanner(viewModel.errorMessage, viewModel::clearError)
    EmptyState("The application is not available.")
}

/** The application's reference, status, product, amounts, term, purpose and date. */
@Composable
fun SubmissionSummary(submission: JSONObject) = BankCard {
    InfoRow(localize("Reference"), orDash(submission.optString("public_ref")))
    StatusBadge(submission.optString("status"))
    InfoRow(localize("Product"), localize(humanize(submission.optString("product_type"))))
    // optDouble defaults to 0.0, so a missing amount shows as zero in the currency.
    InfoRow(localize("Requested"), formatMoney(submission.optString("currency"), submission.optDouble("requested_amount", 0.0)))
    // The approved row shows only when the key exists and is not JSON null.
    if (!submission.isNull("approved_amount") && submission.has("approved_amount")) {
        InfoRow(localize("Approved"), formatMoney(submission.optString("currency"), submission.optDouble("approved_amount", 0.0)))
    }
    // A missing term reads as 0, giving "0 months".
    InfoRow(localize("Term"), "${submission.optInt("term_months")} ${localize("months")}")
    InfoRow(localize("Purpose"), orDash(submission.optString("purpose")))
    InfoRow(localize("Submitted"), formatDate(submission.optString("created_at")))
}

/** The questionnaire's answers, one row each; nothing when it is empty. */
@Composable
fun QuestionnaireAnswers(questionnaire: JSONObject) {
    if (questionnaire.length() == 0) return
    BankCard {
        Text(localize("Your answers"), style = MaterialTheme.typography.titleMedium)
        // Keys follow the JSONObject's iteration order. Each key is humanized then localized, and
        // a missing value shows as a dash.
        questionnaire.keys().forEach { key -> InfoRow(localize(humanize(key)), orDash(questionnaire.opt(key)?.toString())) }
    }
}

/**
 * Shows the moderator note in a banner titled with the bank's note, in the primary colour.
 */
@Composable
fun ModeratorNote(submission: JSONObject) =
    Banner(submission.optString("moderator_note"), AppTheme.colorPrimary, title = localize("Note from the bank"))

/** A decided application: the way to a new one. */
@Composable
fun SubmissionFollowUp(viewModel: AccountViewModel) = ButtonContentLambda(localize("Apply again"), viewModel::applyForLoan, 0, 0)(currentComposer, 0)

/**
 * The viewModel is unused; the title is fixed.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SurveyListHeader(viewModel: AccountViewModel) = SectionHeader(localize("Credit applications"))

@Suppress("UNUSED_PARAMETER")
@Composable
fun SurveyListIntro(viewModel: AccountViewModel) =
    Text(localize("Open an application to see its answers and the bank's decision."), color = AppTheme.colorPrimaryVariant)

/** The list's loading bar and error. */
@Composable
fun SurveyListStatus(viewModel: AccountViewModel) {
    // The bar shows only while isBusy is true, and the error banner can sit beneath it.
    if (viewModel.isBusy()) LinearProgressIndicator()
    ErrorBanner(viewModel.errorMessage, viewModel::clearError)
}

/** An application as a card; a tap opens it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SurveyListItem(survey: JSONObject, viewModel: AccountViewModel, openedSurvey: MutableState<JSONObject?>) =
    BankCard(Modifier.clickable { openedSurvey.value = survey }) {
        // A missing reference shows as a dash. A tap stores this survey in openedSurvey, which
        // opens it.
        Text(orDash(survey.optString("public_ref")), style = MaterialTheme.typography.titleMedium)
        StatusBadge(survey.optString("status"))
    }

@Suppress("UNUSED_PARAMETER")
@Composable
fun EntryListHeader(viewModel: AccountViewModel) = SectionHeader(localize("Entries"))

/** The search field; its Done hides the keyboard (KeyboardSubmitAction). */
@Composable
fun EntryListControls(viewModel: AccountViewModel, inputState: MutableState<String>) {
    val focusManager = LocalFocusManager.current
    // Every keystroke writes inputState. Done runs KeyboardSubmitAction, which only clears focus.
    FormTextField(inputState.value, { inputState.value = it }, localize("Search"),
        keyboardActions = KeyboardActions(onDone = KeyboardSubmitAction(focusManager, viewModel, inputState)))
}

@Composable
fun EntryListEmpty() = EmptyState("Nothing here yet.")

/** An entry's title and date; a tap selects it. */
@Composable
fun EntryRow(entry: JSONObject, selectedEntry: MutableState<JSONObject?>) =
    BankCard(Modifier.clickable { selectedEntry.value = entry }) { SecondaryEntryRow(entry) }

@Composable
fun SecondaryEntriesHeader() = SectionHeader(localize("Earlier"))

/**
 * The title falls back to "name" when the "title" key is missing.
 */
@Composable
fun SecondaryEntryRow(entry: JSONObject) =
    InfoRow(orDash(entry.optString("title", entry.optString("name"))), formatDate(entry.optString("created_at")))

/**
 * Leaves 24 dp of room below the last entry.
 */
@Composable
fun EntryListFooter() = Spacer(Modifier.height(24.dp))
