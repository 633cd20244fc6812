package app.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ItemKeys
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

// Several callbacks in one class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ScreenActions : (Any?) -> Any? {
    /**
     * Branch by kind: 0 submits the form, 1 confirms a PIN, 2 builds list content, and any other
     * value handles a completion.
     */
    val kind: Int
    val owner: Any?
    val payload: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(owner: AppViewModel, payload: Serializable, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * This constructor takes payload before owner, but the fields end up the same as in the first
     * one.
     */
    constructor(payload: Any?, owner: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
        this.secondary = secondary
        this.tertiary = tertiary
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Keyboard "done" action.
                submitForm(
                    payload as j1.i,
                    owner as AppViewModel,
                    secondary as MutableState<Any?>,
                    tertiary as MutableState<Any?>,
                )
                return Unit
            }
            1 -> {
                // PIN confirmation for enabling or disabling biometric sign-in.
                val pin = p as String
                val vm = owner as AppViewModel
                vm.setError(null)
                // A wrong PIN returns false and changes nothing beyond the cleared error.
                if (!vm.verifyPin(pin, "Current code is incorrect.")) {
                    return false
                }
                (secondary as MutableState<Any?>).value = null
                // Only the exact string "enable" advances the step. Any other payload disables.
                if ((payload as String) == "enable") {
                    val enableStep = tertiary as MutableIntState
                    enableStep.intValue = enableStep.intValue + 1
                } else {
                    val sessionUserId = vm.session.userId
                    // A non-positive session id falls back to the saved id. If there is none, this
                    // returns true without disabling anything.
                    val userId = if (sessionUserId > 0L) sessionUserId else vm.storage.savedUserId() ?: return true
                    // The key is removed before the store is disabled and the state is refreshed.
                    vm.biometricStore.removeKey(userId)
                    vm.biometricStore.disable(userId)
                    vm.refreshBiometricState()
                    vm.showNotice("Biometric sign-in is disabled.")
                }
                return true
            }
            2 -> {
                // LazyColumn content.
                val scope = p as LazyListScope
                val vm = owner as AppViewModel
                scope.item(content = composableLambdaInstance(-1906800448, true, ScreenItem(vm, 7)))
                scope.item(content = composableLambdaInstance(-791350217, true, ScreenItem(vm, 9)))
                scope.item(content = ScreenComposables.staticSection)
                scope.item(content = composableLambdaInstance(1139775417, true, ScreenItem(vm, 10)))
                // The contact item is added only when at least one of phone, email or address is
                // non-blank.
                if (vm.contactInfo.phone.isNotBlank() || vm.contactInfo.email.isNotBlank() || vm.contactInfo.address.isNotBlank()) {
                    scope.item(content = composableLambdaInstance(1796676955, true, ContextItem(vm, tertiary as Context, 5)))
                }
                val primaryList = payload as ArrayList<*>
                // The empty state appears only for an empty primary list; items() then adds
                // nothing.
                if (primaryList.isEmpty()) {
                    scope.item(content = ScreenComposables.emptyState)
                }
                scope.items(
                    primaryList.size,
                    ItemKeyAt(19, ItemKeys(23), primaryList),
                    ItemContentTypeAt(3, primaryList),
                    composableLambdaInstance(-632812321, true, ListRow(primaryList, vm, 2)),
                )
                val secondaryList = secondary as ArrayList<*>
                // The header is shown only when there are secondary rows.
                if (secondaryList.isNotEmpty()) {
                    scope.item(content = ScreenComposables.secondaryHeader)
                }
                scope.items(
                    secondaryList.size,
                    ItemKeyAt(20, ItemKeys(24), secondaryList),
                    ItemContentTypeAt(4, secondaryList),
                    composableLambdaInstance(-632812321, true, ListRow(secondaryList, vm, 3)),
                )
                return Unit
            }
            else -> {
                // Completion handler: retries on status 3, otherwise forwards the result.
                val error = p as Throwable?
                val request = secondary as w.N0_2
                // Status 3 relaunches the loader and leaves the target deferred pending.
                if (error is G.Y_2 && error.T == 3) {
                    val loader = payload as w.U0_2
                    loader.b.f.launch(block = w.P0_2(loader, tertiary as w.h1_2, request, null))
                } else {
                    val target = request.d as CompletableDeferred<Any?>
                    val source = owner as Deferred<*>
                    if (error != null) {
                        // Cancellation is passed on as cancel. Other errors complete the target
                        // exceptionally.
                        if (error is CancellationException) {
                            target.cancel(error)
                        } else {
                            target.completeExceptionally(error)
                        }
                    } else {
                        // With no error, source must already be complete; getCompleted throws
                        // otherwise.
                        target.complete(source.getCompleted())
                    }
                }
                return Unit
            }
        }
    }
}
