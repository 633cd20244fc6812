/*
 * Serves as several screen callbacks in one function class, with kind choosing among the sign-in
 * Done key (0), the biometric PIN confirmation (1), the support screen's list content (2) and, for
 * any other kind, a completion handler. The four untyped slots are cast in invoke to whatever the
 * chosen branch needs, so each creator must pass matching types or the callback throws when it
 * runs. Kind 2 builds the support list from ScreenItem, ContextItem, ListRow and the shared
 * ScreenComposables items. The two constructors fill the same fields and differ only in argument
 * order and in the first one's static types.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import app.common.ItemKeys
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import S0.content

// Several callbacks in one class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ScreenActions : (Any?) -> Any? {
    /**
     * Set once at construction; every value other than 0, 1 and 2 runs the completion handler
     * branch.
     */
    val kind: Int
    /**
     * owner, payload, secondary and tertiary have no fixed meaning, and each branch casts them to
     * its own types.
     */
    val owner: Any?
    val payload: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(owner: AccountViewModel, payload: Serializable, secondary: Any?, tertiary: Any?, kind: Int) {
        // Takes the view model first and a Serializable payload, which fits the "enable" string of
        // kind 1 and the ArrayList of kind 2.
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Accepts any owner, such as the Deferred that the completion handler reads.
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
        // Kind 1 returns a Boolean, and every other branch returns Unit.
        when (kind) {
            0 -> {
                // Keyboard "done" action.
                submitForm(
                    payload as FocusManager,
                    owner as AccountViewModel,
                    secondary as MutableState<Any?>,
                    tertiary as MutableState<Any?>,
                )
                return Unit
            }
            1 -> {
                // PIN confirmation for enabling or disabling biometric sign-in.
                val pin = p as String
                val vm = owner as AccountViewModel
                vm.setError(null)
                // A wrong PIN returns false before the dialog state or the enable step is changed.
                if (!vm.verifyPin(pin, "Current code is incorrect.")) {
                    return false
                }
                (secondary as MutableState<Any?>).value = null
                // Only the exact string "enable" advances the caller's step counter, for example
                // from 0 to 1, and any other payload disables.
                if ((payload as String) == "enable") {
                    val enableStep = tertiary as MutableIntState
                    enableStep.intValue = enableStep.intValue + 1
                } else {
                    // A session user id that is missing or at most 0 falls back to the stored user
                    // id, and if that is also null the dialog stays closed, nothing is deleted and
                    // true is returned.
                    val sessionUserId = vm.store.getSessionUserId() ?: 0L
                    val userId = if (sessionUserId > 0L) sessionUserId else vm.store.loadUserId() ?: return true
                    // The key is deleted and the stored state cleared for that user, then
                    // refreshBiometricState runs so the screen shows the change.
                    vm.biometric.deleteKey(userId)
                    vm.biometric.clear(userId)
                    vm.refreshBiometricState()
                    vm.setInfo("Biometric sign-in is disabled.")
                }
                return true
            }
            2 -> {
                // LazyColumn content.
                val scope = p as LazyListScope
                val vm = owner as AccountViewModel
                // The items follow in this order: error banner, new-request card, "My requests"
                // header, archive button, optional contacts card, open requests, optional
                // "Recently closed" header and closed requests.
                scope.item(content = composableLambdaInstance(-1906800448, true, ScreenItem(vm, 7)))
                scope.item(content = composableLambdaInstance(-791350217, true, ScreenItem(vm, 9)))
                scope.item(content = ScreenComposables.staticSection)
                scope.item(content = composableLambdaInstance(1139775417, true, ScreenItem(vm, 10)))
                // The contacts card is added only when the phone, e-mail or address is non-blank,
                // and tertiary must then be a Context.
                if (vm.brand.phone.isNotBlank() || vm.brand.email.isNotBlank() || vm.brand.addressLine.isNotBlank()) {
                    scope.item(content = composableLambdaInstance(1796676955, true, ContextItem(vm, tertiary as Context, 5)))
                }
                val primaryList = payload as ArrayList<*>
                // An empty open list shows the empty-state card, and the items call that follows
                // then adds nothing, because its count is 0.
                if (primaryList.isEmpty()) {
                    scope.item(content = ScreenComposables.emptyState)
                }
                // The key mapper, the accessor and the row content are all built over the same
                // list, so they line up by index.
                scope.items(
                    primaryList.size,
                    IndexedElementMapper(19, ItemKeys(23), primaryList),
                    ListItemAccessor(3, primaryList),
                    composableLambdaInstance(-632812321, true, ListRow(primaryList, vm, 2)),
                )
                val secondaryList = secondary as ArrayList<*>
                // The closed list has a header only when it is not empty, and it has no
                // empty-state card.
                if (secondaryList.isNotEmpty()) {
                    scope.item(content = ScreenComposables.secondaryHeader)
                }
                scope.items(
                    secondaryList.size,
                    IndexedElementMapper(20, ItemKeys(24), secondaryList),
                    ListItemAccessor(4, secondaryList),
                    composableLambdaInstance(-632812321, true, ListRow(secondaryList, vm, 3)),
                )
                return Unit
            }
            else -> {
                // Completion handler: retries on status 3, otherwise forwards the result.
                val error = p as Throwable?
                val request = secondary as w.N0_2
                // On the retry case, the coroutine is launched with the loader, tertiary and the
                // request, and the request's deferred is left pending here for that work to
                // settle.
                if (error is G.Y_2 && error.T == 3) {
                    val loader = payload as w.U0_2
                    loader.b.f.launch(block = w.P0_2(loader, tertiary as w.h1_2, request, null))
                } else {
                    // Otherwise the source's outcome is copied into the request's deferred: a
                    // cancellation cancels it, any other error completes it exceptionally, and
                    // success passes on the value.
                    val target = request.d as CompletableDeferred<Any?>
                    val source = owner as Deferred<*>
                    if (error != null) {
                        if (error is CancellationException) {
                            target.cancel(error)
                        } else {
                            target.completeExceptionally(error)
                        }
                    } else {
                        // getCompleted is reached only with a null error, which is when source has
                        // finished normally.
                        target.complete(source.getCompleted())
                    }
                }
                return Unit
            }
        }
    }
}

/** The sign-in form's Done key: the keyboard goes and the sign-in runs (LoginAction), as its button does. */
private fun submitForm(focusManager: FocusManager, vm: AccountViewModel, email: MutableState<Any?>, password: MutableState<Any?>) {
    // Clearing focus dismisses the keyboard before sign-in starts.
    focusManager.clearFocus()
    // The field values are read when the coroutine starts and must be Strings, or the cast throws.
    vm.viewModelScope.launch { LoginAction(vm, email.value as String, password.value as String).run() }
}

/** The support screen's fixed items ([kind] 7: the error, 9: the way to a new request, 10: the way to the archive). */
internal class ScreenItem(private val vm: AccountViewModel, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        // Any kind other than 7 and 9 shows the archive button, which pushes the archive screen
        // and then loads the archived tickets.
        when (kind) {
            // The banner shows vm.errorMessage and dismisses it through clearError.
            7 -> ErrorBanner(vm.errorMessage, vm::clearError)
            9 -> BankCard {
                Text(localize("Write to us"), style = MaterialTheme.typography.titleLarge)
                Text(localize("Our team answers in the chat of your request."), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
                PrimaryButton(localize("New request"), ViewModelAction(vm, 22), Modifier.fillMaxWidth(), icon = R.drawable.ic_add)
            }
            else -> SecondaryButton(localize("Open archive"), { vm.pushScreen(Screen.SupportArchive); vm.loadArchivedTickets() }, Modifier.fillMaxWidth(), R.drawable.ic_history)
        }
    }
}

/** The bank's contacts ([kind] 5): the support e-mail and phone, each opening the app that writes or dials, and the address. */
internal class ContextItem(private val vm: AccountViewModel, private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        val brand = vm.brand
        BankCard {
            Text(localize("Contact us"), style = MaterialTheme.typography.titleMedium)
            // Each contact row is drawn only when its field is non-blank, which matches the check
            // ScreenActions uses before adding this card.
            if (brand.email.isNotBlank()) TextButton({ LegalLinkAction(vm, context, 4).invoke() }) { Text(brand.email) }
            if (brand.phone.isNotBlank()) TextButton({ LegalLinkAction(vm, context, 5).invoke() }) { Text(brand.phone) }
            if (brand.addressLine.isNotBlank()) Text(brand.addressLine, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A support request of [rows] as a list item: ItemContentLambda [kind] (2 an open one, 3 a recently closed one) under the name the list gives it. */
internal class ListRow(private val rows: List<*>, private val vm: AccountViewModel, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content {
        // Each composition of a row copies rows into a new ArrayList and draws the entry at the
        // index the list passes.
        ItemContentLambda(ArrayList(rows), vm, kind)(scope, index)
    }
}

/** The support screen's given items: the "My requests" header, the empty card and the "Recently closed" header. */
internal object ScreenComposables {
    /**
     * These items are created once when the object initialises, with fixed keys and tracking off,
     * and are shared by every composition of the list.
     */
    @JvmField val staticSection = ScreenItemLambda.myRequestsHeader.asItem(-1325401311)
    /**
     * The empty-state card is placed in a Column inside the list item.
     */
    @JvmField val emptyState = composableLambdaInstance(1893240311, false, Slot<LazyItemScope> {
        Column { ScreenItemLambda.noSupportRequestsCard(this, currentComposer, 6) }
    })
    @JvmField val secondaryHeader = ScreenItemLambda.recentlyClosedHeader.asItem(-612409284)

    /**
     * Wraps a ScreenItemLambda as an untracked composable lambda under the given key.
     */
    private fun ScreenItemLambda.asItem(key: Int) = composableLambdaInstance(key, false, this)
}
