/*
 * Holds function objects that build Compose lazy lists and callbacks for account screens. The list
 * builders read a view model and JSON objects and emit items in a fixed order: headers first, then
 * rows keyed by each object's id field, then conditional sections. The other classes forward a
 * keyboard action to a shared submit helper, pass a value through after a provider call, and
 * mirror one Deferred's outcome into a CompletableDeferred.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.json.JSONObject

class KeyboardSubmitAction(
    private val focusManager: FocusManager,
    private val viewModel: AccountViewModel,
    private val state: MutableState<String>,
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The scope is ignored; submitting uses only the focus manager, view model and text state
     * captured at construction.
     */
    override fun invoke(scope: KeyboardActionScope) {
        AccountUiUtils.submitFromKeyboard(focusManager, viewModel, state)
    }
}

class SurveySubmissionContent(
    private val submission: JSONObject?,
    private val openedSurvey: MutableState<JSONObject?>,
    private val viewModel: AccountViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header comes first in both branches.
        scope.item { SubmissionHeader(openedSurvey) }
        if (submission == null) {
            scope.item { NoSubmissionItem(viewModel) }
        } else {
            // An unparsable questionnaire falls back to an empty object.
            val questionnaire = runCatching {
                // The !! cannot throw here, since this branch runs only for a non-null submission;
                // a missing key parses "{}" into an empty object.
                JSONObject(submission!!.optString("questionnaire_json", "{}"))
            }.getOrElse { JSONObject() }
            scope.item { SubmissionSummary(submission) }
            scope.item { QuestionnaireAnswers(questionnaire) }
            if (submission.optString("moderator_note").isNotBlank()) {
                scope.item { ModeratorNote(submission) }
            }
            val openStatuses = listOf("pending", "in_progress", "in_process")
            // Any other status, including a missing one, shows the follow-up item; "Pending"
            // lowercases to pending and hides it.
            if (submission.optString("status").lowercase(Locale.ROOT) !in openStatuses) {
                scope.item { SubmissionFollowUp(viewModel) }
            }
        }
    }
}

class SurveyListContent(
    private val viewModel: AccountViewModel,
    private val surveys: List<JSONObject>,
    private val openedSurvey: MutableState<JSONObject?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { SurveyListHeader(viewModel) }
        scope.item { SurveyListIntro(viewModel) }
        scope.item { SurveyListStatus(viewModel) }
        // Added alongside the items call, which then emits nothing.
        if (surveys.isEmpty()) {
            scope.item { EmptyState("No surveys are open right now.") }
        }
        // Ids must be unique within the list, since Compose rejects duplicate lazy list keys.
        scope.items(surveys, key = { survey -> survey.optString("id") }) { survey ->
            SurveyListItem(survey, viewModel, openedSurvey)
        }
    }
}

class EntryListContent(
    private val viewModel: AccountViewModel,
    private val inputState: MutableState<String>,
    private val selectedEntry: MutableState<JSONObject?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { EntryListHeader(viewModel) }
        scope.item { EntryListControls(viewModel, inputState) }
        // The placeholder appears only when the list is empty and isLoading() returns false.
        if (viewModel.entries.value.isEmpty() && !viewModel.isLoading()) {
            scope.item { EntryListEmpty() }
        }
        val entries = viewModel.entries.value
        scope.items(entries, key = { entry -> entry.optString("id") }) { entry ->
            EntryRow(entry, selectedEntry)
        }
        // The secondary header and rows are added only for at least one secondary entry; the
        // footer always comes last.
        if (viewModel.secondaryEntries.value.isNotEmpty()) {
            scope.item { SecondaryEntriesHeader() }
            val secondaryEntries = viewModel.secondaryEntries.value
            scope.items(secondaryEntries, key = { entry -> entry.optString("id") }) { entry ->
                SecondaryEntryRow(entry)
            }
        }
        scope.item { EntryListFooter() }
    }
}

class ApplicationContextBinder(
    private val provider: A.e1_2,
    private val instance: G.w_2,
    private val context: Context,
) : Function1<Void?, Void?> {
    /**
     * The result is always the input, unchanged.
     */
    override fun invoke(input: Void?): Void? {
        provider.i(instance, P.f.a(context))
        return input
    }
}

class DeferredCompletionHandler(
    private val source: Deferred<Any?>,
    private val result: CompletableDeferred<Unit>,
    private val onValue: (Any?) -> Unit,
) : Function1<Throwable?, Unit> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(error: Throwable?) {
        // A non-null cause means the source failed or was cancelled; cancellation is forwarded as
        // cancellation, so waiters on result do not see it as a failure.
        if (error != null) {
            if (error is CancellationException) {
                result.cancel(error)
            } else {
                result.completeExceptionally(error)
            }
        } else {
            // getCompleted is valid only because a null cause means the source finished normally,
            // and it needs the opt-in; onValue runs before result completes, so waiters on result
            // observe its effects.
            onValue(source.getCompleted())
            result.complete(Unit)
        }
    }
}
