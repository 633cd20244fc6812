/*
 * Small callable objects and composable helpers for the security screens. The password form has
 * two entry points, the button (SecurityScreenSubmit) and the keyboard's Done
 * (handleKeyboardDone). Both go through submitPasswordChange: it clears focus, launches
 * changePassword in viewModelScope, and afterwards empties the three field states only when the
 * view model holds no error and no field errors. The field states are typed MutableState<Any?> but
 * are cast to String on submit, so they must only ever hold strings. The biometric helpers only
 * forward: BiometricEnableAction turns null texts into empty strings, and the loader delegates to
 * resetSession.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The pieces that the password form and the biometric setup card of SecuritySettingsContent call.

/** The keyboard's Next on a password field: the next field takes the focus. */
class FocusRequestAction(private val next: FocusRequester, private val kind: Int) : (Any?) -> Any? {
    /**
     * The argument from the keyboard action is ignored; the result is whatever requestFocus
     * returns.
     */
    override fun invoke(scope: Any?): Any? = next.requestFocus()
}

/** Sends the password change and empties the form once the server took it. */
private fun submitPasswordChange(
    focusManager: FocusManager, viewModel: AccountViewModel, current: MutableState<Any?>, replacement: MutableState<Any?>, confirm: MutableState<Any?>,
) {
    // Focus is dropped before the request starts, so no field is still being edited while it runs.
    focusManager.clearFocus()
    // The coroutine belongs to the view model's scope, so the request keeps running if the
    // composition that started it leaves, and is cancelled only when the view model is cleared.
    viewModel.viewModelScope.launch {
        // Each value is cast to String, which throws if a state holds anything else;
        // changePassword is an extension reached through ChangePasswordCoroutine's scope.
        with(ChangePasswordCoroutine) { viewModel.changePassword(current.value as String, replacement.value as String, confirm.value as String) }
        // error and fieldErrors are read after changePassword returns, so this relies on that call
        // having set them; on any error the typed values stay so the user can correct them.
        if (viewModel.error == null && viewModel.fieldErrors.isEmpty()) listOf(current, replacement, confirm).forEach { it.value = "" }
    }
}

/** The form's "Update password" button, a reference to its submit function. */
class SecurityScreenSubmit(
    private val focusManager: FocusManager, private val viewModel: AccountViewModel, private val current: MutableState<Any?>,
    private val replacement: MutableState<Any?>, private val confirm: MutableState<Any?>,
) : kotlin.jvm.internal.FunctionReferenceImpl(0, SecurityScreenSubmit::class.java, "submit", "submit()V", 0), () -> Any? {
    /**
     * Every call launches its own coroutine through submitPasswordChange; the constructor
     * arguments are just carried through to it.
     */
    override fun invoke(): Any = submitPasswordChange(focusManager, viewModel, current, replacement, confirm)
}

/** The header of a card about the user: the initials in a circle of [size] dp, the name and the detail. */
fun CardHeader(title: String, detail: String, modifier: Modifier?, size: Int, composer: Composer, changed: Int) = composer.content {
    // A null modifier falls back to the plain Modifier.
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        // Initials come from the first two non-blank words: "Ada  Lovelace King" splits into Ada,
        // "", Lovelace, King; the blank is dropped and "AL" is kept. A one-word title gives one
        // letter, and a blank title gives an empty string.
        AccountUiUtils.Avatar(null, AppTheme.colorPrimary, title.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }.uppercase(), size.dp)
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
            Text(detail, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The message is localized before it reaches ErrorBanner, so callers pass the untranslated text.
 */
fun ErrorMessage(message: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.content { ErrorBanner(localize(message)) }

/** "Not now" on the biometric setup card: the app opens without it. */
fun AccountViewModel.skipBiometricSetup() = resetScreenStack(Screen.Home)

/**
 * Holds the content of the "Not now" button as a single shared lambda.
 */
object SecurityScreenComposables {
    // The RowScope receiver lets the lambda fill a button's content slot directly.
    private val skipSetup: @Composable RowScope.() -> Unit = { Text(localize("Not now")) }

    // @JvmField exposes this as a static field with no getter, and the same lambda instance is
    // handed out on every read.
    @JvmField val skipSetupContent = skipSetup as ComposableLambda
}

/** The setup card's enable action, from the texts and the error state as the card holds them. */
@Suppress("UNCHECKED_CAST")
internal fun BiometricEnableAction(
    viewModel: AccountViewModel, title: String?, subtitle: String?, negativeText: String?, prompt: androidx.biometric.BiometricPrompt?,
    errorState: MutableState<Any?>, errorMessage: String?,
) = BiometricEnableAction(viewModel, title.orEmpty(), subtitle.orEmpty(), negativeText.orEmpty(), prompt, errorState as MutableState<String?>, errorMessage.orEmpty())

/** The same submit from the keyboard's Done (ReviewKeyboardAction). */
fun handleKeyboardDone(
    focusManager: FocusManager, viewModel: AccountViewModel, current: MutableState<Any?>, replacement: MutableState<Any?>, confirm: MutableState<Any?>,
) = submitPasswordChange(focusManager, viewModel, current, replacement, confirm)

/** The security settings' load that StartLoadJob starts on its own: resetSession (the biometric sign-in's state, with the busy flag). */
class SecurityDataLoader(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // resetSession runs in whichever coroutine invokes this object; the scope argument is not
    // consulted.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.resetSession()
}
