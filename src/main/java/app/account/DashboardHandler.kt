/*
 * Routes a dashboard callback by the integer it was built with, so one class can serve as each
 * Function1 the screens pass to Compose. Some kinds launch coroutines in the view model's scope
 * (push registration, profile photo upload, language update). Others write view-model state
 * directly: progress, pending URIs and the screen stack. Kinds 2 to 5 fill a LazyListScope with
 * header items, an optional empty-state item and one row per list element. LoadUserCoroutine turns
 * a token string into the suspend block that launch needs.
 */
package app.account

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import app.camera.ValueMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Callback shared by several dashboard screens; [kind] selects the action performed. */
class DashboardHandler(
    private val viewModel: AccountViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The argument is untyped, and each branch casts it to the type its kind expects, so a
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as String
                // The string becomes the push token, and the registration runs inside this
                // launched coroutine, so it stops if the view model's scope is cancelled.
                viewModel.viewModelScope.launch(block = LoadUserCoroutine(viewModel, null, p1))
            }
            1 -> {
                val p1 = p1 as Float
                viewModel.updateProgress.floatValue = p1
            }
            2 -> {
                val p1 = p1 as LazyListScope
                p1.item(null, null, composableLambdaInstance(-1575688186, true, AccountContentItems(viewModel, 3)))
                val tickets = viewModel.applicationsState
                // The empty-state item appears only when the list is empty and the view model is
                // not busy, so a list that is still loading shows just its header.
                if ((tickets.value as List<*>).isEmpty() && !viewModel.isBusy) {
                    p1.item(null, null, ButtonLambdas.tertiaryLambda)
                }
                // There is one item per element of the list read here, and the key mapper, the
                // content-type accessor and the row content all receive this same list, so their
                // indexes line up with l1.size.
                val l1 = tickets.value as List<Any>
                p1.items(l1.size, IndexedElementMapper(1, ValueMapper(1), l1), ListItemAccessor(1, l1), composableLambdaInstance(-632812321, true, AccountItemContent(1, viewModel, l1)))
            }
            3 -> {
                val p1 = p1 as LazyListScope
                p1.item(null, null, composableLambdaInstance(549617298, true, AccountContentItems(viewModel, 4)))
                val tickets = viewModel.archivedTicketsState
                if ((tickets.value as List<*>).isEmpty() && !viewModel.isBusy) {
                    p1.item(null, null, ButtonLambdas.primaryLambda)
                }
                val l1 = tickets.value as List<Any>
                p1.items(l1.size, IndexedElementMapper(2, ValueMapper(3), l1), ListItemAccessor(2, l1), composableLambdaInstance(-632812321, true, AccountItemContent(2, viewModel, l1)))
            }
            4 -> {
                val p1 = p1 as LazyListScope
                p1.item(null, null, composableLambdaInstance(1800943019, true, AccountContentItems(viewModel, 2)))
                val tickets = viewModel.archivedConversionsState
                if ((tickets.value as List<*>).isEmpty() && !viewModel.isBusy) {
                    p1.item(null, null, ButtonLambdas.secondaryLambda)
                }
                val l1 = tickets.value as List<Any>
                p1.items(l1.size, IndexedElementMapper(0, ValueMapper(2), l1), ListItemAccessor(0, l1), composableLambdaInstance(-632812321, true, AccountItemContent(0, viewModel, l1)))
            }
            5 -> {
                val p1 = p1 as LazyListScope
                // Conversion requests get two header items before the optional empty state.
                p1.item(null, null, composableLambdaInstance(1620031135, true, AccountContentItems(viewModel, 22)))
                p1.item(null, null, composableLambdaInstance(645191304, true, AccountContentItems(viewModel, 23)))
                val tickets = viewModel.conversionRequestsState
                if ((tickets.value as List<*>).isEmpty() && !viewModel.isBusy) {
                    p1.item(null, null, SharedContents.noConversionRequestsItem)
                }
                val l1 = tickets.value as List<Any>
                p1.items(l1.size, IndexedElementMapper(7, ValueMapper(8), l1), ListItemAccessor(8, l1), composableLambdaInstance(-632812321, true, AccountItemContent(5, viewModel, l1)))
            }
            6 -> {
                val p1 = p1 as List<Uri>
                // Clearing first replaces the earlier selection instead of adding to it, and
                // take(5) keeps at most five, so eight picked URIs leave the first five.
                viewModel.pendingUris.clear()
                viewModel.pendingUris.addAll(p1.take(5))
            }
            7 -> {
                val p1 = p1 as Uri?
                if (p1 != null) {
                    viewModel.viewModelScope.launch(block = UploadProfilePhotoCoroutine(viewModel, p1, null))
                }
            }
            8 -> {
                val p1 = p1 as String
                // The string is passed on unchanged to the language update coroutine.
                viewModel.viewModelScope.launch(block = LanguageUpdateCoroutine(viewModel, null, p1))
            }
            else -> {
            // Every kind not matched above expects a Screen.
            viewModel.resetScreenStack(p1 as Screen)
            }
        }
    }
}

/** The push token Firebase hands over for this device, registered with the bank for the signed-in user. */
class LoadUserCoroutine(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to PushRegistrationJob with the scope that launch provides, so the registration's
     * suspension and cancellation follow that coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = PushRegistrationJob(viewModel, token).run(scope)
}
