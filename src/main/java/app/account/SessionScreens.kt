/*
 * Draws the screens before sign-in (sign-in, registration, the app code pad) and the signed-in
 * security and device screens. Screen-wide state lives in the view model: fieldErrors keyed by
 * server field name, the info and error messages, and the busy flag that disables buttons. Each
 * screen keeps its own typed text in remembered MutableState<Any?>, which is cast to String when
 * read, so it must hold strings. Biometric work follows one pattern. rememberBiometricPrompt
 * builds one prompt per activity. A remembered counter is raised to restart a LaunchedEffect,
 * which runs the cipher job with that prompt and the localized texts. Failures are written into a
 * message state that the screen shows.
 */
package app.account

import androidx.biometric.BiometricManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.crypto.Cipher

// The screens of the sign-in flow and of the security settings, drawn from these pieces:
// LoginAction, signUpForBank, PinEntryStep, PinChangeValidator, the biometric jobs and the
// password form of SecuritySettingsContent.

/** A screen before sign-in: back to the welcome screen, its title, what it asks for and its fields. */
@Composable
private fun AuthPage(viewModel: AccountViewModel, title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) {
    // Scrolling comes before padding, so the 24 dp inset scrolls with the content while the
    // background fills the whole screen.
    Column(
        Modifier.fillMaxSize().background(AppTheme.colorBackground).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // A form opens without the field errors of another (ResetFlowCoroutine).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(title, block = ResetFlowCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Back resets the whole stack to the welcome screen instead of popping one entry.
        TextButton({ viewModel.resetScreenStack(Screen.Welcome) }) { Text(localize("Back")) }
        // Callers pass untranslated titles; localization happens here for both title and subtitle.
        Text(localize(title), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
        Text(localize(subtitle), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
        // The info notice is drawn above the error, and each is localized only when present.
        NoticeBanner(viewModel.infoMessage()?.let { localize(it) }, ClearErrorRef(viewModel, 8))
        ErrorBanner(viewModel.errorMessage()?.let { localize(it) }, ClearErrorRef(viewModel, 5))
        // The caller's fields run inside this Column, so they share its 14 dp spacing and scroll
        // with the header.
        content()
    }
}

/** Sign-in with the email and password of the account (LoginAction). */
@Composable
internal fun SignInBody(viewModel: AccountViewModel) {
    // The email is kept with rememberSaveable, so it survives a configuration change. The password
    // uses plain remember and is lost then.
    val email = rememberSaveable { mutableStateOf<Any?>("") }
    val password = remember { mutableStateOf<Any?>("") }
    // shown picks the password's visual transformation and is also handed to the trailing icon's
    // content.
    val shown = remember { mutableStateOf(false) }
    // Errors are looked up by server field name, so "email" and "password" below must match the
    // keys the view model stores.
    val errors = viewModel.fieldErrors
    // The password's Done, like the button, signs in (ScreenActions 0).
    val signIn = ScreenActions(LocalFocusManager.current, viewModel, email, password, 0)
    AuthPage(viewModel, "Sign in", "Use the email and password of your account.") {
        FormTextField(
            email.value as String, AuthInputHandler(viewModel, email, 3), localize("Email"), isError = "email" in errors,
            supportingText = errors["email"]?.let { localize(it) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        // Done passes the KeyboardActionScope to signIn, while the button passes null; both run
        // the same ScreenActions.
        FormTextField(
            password.value as String, AuthInputHandler(viewModel, password, 0), localize("Password"),
            visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(), isError = "password" in errors,
            supportingText = errors["password"]?.let { localize(it) }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { signIn(this) }), trailingIcon = { ContentLambda(shown, 1)(currentComposer, 0) },
        )
        // The button is disabled while the view model is busy, which keeps a second sign-in from
        // starting during the first.
        PrimaryButton(localize("Sign in"), { signIn(null) }, Modifier.fillMaxWidth(), !viewModel.isBusy)
        TextButton({ ViewModelAction(viewModel, 3).invoke() }) { Text(localize("Open an account")) }
    }
}

/** Registration of a new customer (signUpForBank); the session it opens goes on to the app code. */
@Composable
internal fun RegistrationBody(viewModel: AccountViewModel) {
    // The registration fields live in the view model's kycForm, so they outlive this screen. The
    // confirmation is only a local remember and starts empty each time.
    val form = viewModel.kycForm
    val confirm = remember { mutableStateOf<Any?>("") }
    val shown = remember { mutableStateOf(false) }
    val errors = viewModel.fieldErrors
    // The confirmation's Done, like the button, opens the account (ActionFunctionRef 0).
    val submit = ActionFunctionRef(LocalFocusManager.current, viewModel, confirm)
    AuthPage(viewModel, "Open an account", "Tell us who you are and choose a password.") {
        // Each form field gets its own RegistrationFieldUpdateHandler index and its own error key:
        // full_name here, then email and password.
        FormTextField(
            form.fullName.value, RegistrationFieldUpdateHandler(form, viewModel, form.fullName, 0), localize("Full name"),
            isError = "full_name" in errors, supportingText = errors["full_name"]?.let { localize(it) },
        )
        FormTextField(
            form.email.value, RegistrationFieldUpdateHandler(form, viewModel, form.email, 1), localize("Email"), isError = "email" in errors,
            supportingText = errors["email"]?.let { localize(it) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        FormTextField(
            form.passwordInput.value, RegistrationFieldUpdateHandler(form, viewModel, form.passwordInput, 2), localize("Password"),
            visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(), isError = "password" in errors,
            supportingText = errors["password"]?.let { localize(it) }, trailingIcon = { ContentLambda(shown, 3)(currentComposer, 0) },
        )
        // The confirmation is checked under the "confirm_password" key, separate from the
        // password's own error.
        FormTextField(
            confirm.value as String, AuthInputHandler(viewModel, confirm, 1), localize("Confirm password"),
            visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(), isError = "confirm_password" in errors,
            supportingText = errors["confirm_password"]?.let { localize(it) }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submit() }),
        )
        // The language card is AccountContentItems 5: the banking language, what it sets, its dropdown.
        BankCard { AccountContentItems(viewModel, 5)(this, currentComposer, 0) }
        // The button is disabled while the view model is busy, as on sign-in.
        PrimaryButton(localize("Create account"), submit, Modifier.fillMaxWidth(), !viewModel.isBusy)
        TextButton({ ViewModelAction(viewModel, 5).invoke() }) { Text(localize("I already have an account")) }
    }
}

/** The language picker: each language under its own name. */
@Composable
fun LanguageDropdown(selected: String, onSelect: (String) -> Any?, label: String) {
    // Each language code is keyed by its name in that same language with the first letter
    // upper-cased: "de" becomes "Deutsch" and "fr" becomes "Français". If two codes gave the same
    // name, associateBy would keep the later code.
    val names = languages.associateBy { java.util.Locale(it).let { locale -> locale.getDisplayLanguage(locale).replaceFirstChar(Char::uppercase) } }
    // The selected code is mapped back to its name, and an unknown code shows no selection.
    // getValue cannot fail, because the chosen label is always one of the map's keys.
    AccountUiUtils.dropdown(localize(label), names.keys.toList(), names.entries.firstOrNull { it.value == selected }?.key) { onSelect(names.getValue(it)) }
}

/**
 * The 6-digit app code: [confirming] sets a new code, entered twice (PinCreate); otherwise the
 * code, or the fingerprint or face when biometric sign-in is on, unlocks the session (PinUnlock).
 */
@Composable
internal fun PinBody(viewModel: AccountViewModel, confirming: Boolean) {
    // Both states are keyed on confirming, so switching between unlocking and creating starts
    // again with an empty pin and no first entry.
    val pin = remember(confirming) { mutableStateOf<Any?>("") }
    // firstPin stays null until the first entry of a new code has been taken; the title below
    // reads it to pick the step.
    val firstPin = remember(confirming) { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pin.value, confirming) { PinEntryStep(confirming, viewModel, pin as MutableState<String>, firstPin)(this) }
    // Unlocking always asks for the code; creating asks first for a new code, then for a repeat
    // once firstPin is set.
    val title = when {
        !confirming -> "Enter your app code"
        firstPin.value == null -> "Create a 6-digit app code"
        else -> "Repeat the app code"
    }
    PinPad(viewModel, title, "The code opens the app on this device.", pin) {
        // The biometric option appears only when unlocking, never while a new code is being
        // created.
        if (!confirming) BiometricUnlock(viewModel)
    }
}

/** The change of the app code (PinChangeValidator): the current code, the new one, the new one again. */
@Composable
internal fun PinChangeBody(viewModel: AccountViewModel) {
    // The pin buffer, step and the two entered codes are separate states, so the validator can
    // clear the pad between steps while keeping what was typed.
    val pin = remember { mutableStateOf<Any?>("") }
    val step = remember { mutableStateOf(0) }
    val current = remember { mutableStateOf("") }
    val replacement = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pin.value) { PinChangeValidator(viewModel, pin as MutableState<String>, step, current, replacement).validate() }
    // coerceIn keeps the index inside the three titles: a step of 3 still shows "Repeat the new
    // code", and a negative step shows the first title.
    val title = listOf("Enter your current code", "Enter a new 6-digit code", "Repeat the new code")[step.value.coerceIn(0, 2)]
    PinPad(viewModel, title, "The code opens the app on this device.", pin) {}
}

/** The entered digits as dots, the error and the keypad, each key a KeyPressAction. */
@Composable
private fun PinPad(viewModel: AccountViewModel, title: String, subtitle: String, pin: MutableState<Any?>, extra: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppTheme.colorBackground).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(localize(title), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
        Text(localize(subtitle), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Six dots are always drawn, and dot i is filled while i is less than the pin length.
            // With "123", dots 0 to 2 are filled; a pin longer than six shows all six filled.
            repeat(6) { i ->
                val filled = i < (pin.value as String).length
                Box(Modifier.size(14.dp).background(if (filled) AppTheme.colorPrimary else AppTheme.colorBorder, CircleShape))
            }
        }
        ErrorBanner(viewModel.errorMessage()?.let { localize(it) }, ActionAdapter(viewModel, 4))
        // One AuthInputHandler is built per composition and shared by every key.
        val input = AuthInputHandler(viewModel, pin, 2)
        // Four rows of three keys; the empty string bottom-left is a blank slot and "⌫" sits
        // bottom-right.
        for (row in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (key in row) {
                    // An empty key gets the background colour and no click handler, so it is
                    // invisible and does nothing. Every other key gets a KeyPressAction with its
                    // label, the shared input and the pin.
                    Box(
                        Modifier.size(68.dp).background(if (key.isEmpty()) AppTheme.colorBackground else AppTheme.colorWhite, CircleShape)
                            .then(if (key.isEmpty()) Modifier else Modifier.clickable(onClick = KeyPressAction(key, { input(it) }, pin))),
                        contentAlignment = Alignment.Center,
                    ) { Text(key, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleLarge) }
                }
            }
        }
        // The extra content, the biometric option when unlocking, sits below the keypad.
        extra()
    }
}

/** The prompt that unlocks with a fingerprint or face, shown once by itself and again on request. */
@Composable
private fun BiometricUnlock(viewModel: AccountViewModel) {
    // message holds the prompt's failure text, and trigger is a counter whose every change
    // restarts the decrypt job.
    val message = remember { mutableStateOf<String?>(null) }
    val trigger = remember { mutableIntStateOf(0) }
    // autoTriggered uses rememberSaveable, so it keeps its value across a configuration change,
    // unlike the other two states.
    val autoTriggered = rememberSaveable { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val prompt = rememberBiometricPrompt(message, "Biometric sign-in is unavailable. Use your 6-digit code.", 0) { AuthInputHandler(viewModel, message as MutableState<Any?>, 4)(it) }
    // Keyed on the prompt, so this runs again only when a new prompt is built for a new activity.
    LaunchedEffect(prompt) { setFlagAfterDelay(prompt, viewModel, autoTriggered, trigger) }
    // The texts are localized during composition and passed to the job as plain strings.
    val texts = listOf(localize("Unlock the app"), localize("Confirm with your fingerprint or face."), localize("Use app code"))
    // The effect runs once with the initial 0 and again after every increment, each time with a
    // fresh DecryptPrefJob.
    LaunchedEffect(trigger.intValue) {
        @Suppress("UNCHECKED_CAST")
        (DecryptPrefJob(
            viewModel, null, message, trigger, texts[0], texts[1], texts[2], "Biometric sign-in is unavailable. Use your 6-digit code.", prompt,
        ) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The button shows only when biometric sign-in is on, and it raises the counter to run the job
    // again.
    if (viewModel.biometricEnabled) TextButton({ trigger.intValue++ }) { Text(localize("Use biometrics")) }
    // Whatever a failure wrote into message is shown in the error colour under the button.
    message.value?.let { Text(localize(it), color = AppTheme.colorError, style = MaterialTheme.typography.bodySmall) }
}

/**
 * The prompt that authenticates with the cipher of a biometric job; its result goes to [onCipher].
 * A failure the user didn't choose puts [failure] in [message] (CanItemNone, [variant] 0 unlocks, 1 enrols).
 */
@Composable
private fun rememberBiometricPrompt(message: MutableState<String?>, failure: String, variant: Int, onCipher: (Cipher) -> Unit): p.s_2? {
    // A context that is not a FragmentActivity gives null, and then no prompt is built.
    val activity = LocalContext.current as? FragmentActivity
    // The success callback is held in state and overwritten on every composition. The callback
    // built once per activity therefore always reaches the latest onCipher.
    val onSuccess = remember { mutableStateOf(onCipher) }
    @Suppress("UNCHECKED_CAST")
    val onError = remember { mutableStateOf<(Int, String) -> Unit>(CanItemNone(failure, message as MutableState<String>, variant)) }
    onSuccess.value = onCipher
    // The prompt is rebuilt only when the activity changes, and both callbacks reach it through
    // the states above.
    return remember(activity) { activity?.let { p.s_2(it, BiometricAuthCallback(onSuccess, onError)) } }
}

/** Whether this device can take a strong fingerprint or face. */
fun biometricAvailability(context: android.content.Context): BiometricStatus =
    when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
        // Only a strong biometric that is usable right now counts as available.
        BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.AVAILABLE
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NOT_ENROLLED
        // Missing hardware and an unsupported device are treated alike.
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> BiometricStatus.NO_HARDWARE
        else -> BiometricStatus.TEMPORARILY_UNAVAILABLE
    }

/**
 * The security settings: the password (SecuritySettingsContent), biometric sign-in
 * (BiometricSignInContent, enrolled by CipherSetupJob), the app code and the devices.
 */
@Composable
internal fun SecurityBody(viewModel: AccountViewModel) {
    // The three password fields use plain remember, so they are lost on a configuration change.
    val current = remember { mutableStateOf<Any?>("") }
    val replacement = remember { mutableStateOf<Any?>("") }
    val confirm = remember { mutableStateOf<Any?>("") }
    // As it shows, the settings load (StartLoadJob); once the password is changed, its fields empty (ClearPasswordsContinuation).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = StartLoadJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on infoMessage, so the password fields are cleared again each time the info message
    // changes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel.infoMessage) {
        // The states are cast to MutableState<String>, so they must only ever hold strings.
        ClearPasswordsContinuation(viewModel, current as MutableState<String>, replacement as MutableState<String>, confirm as MutableState<String>)(this)
    }
    // The focus requesters are remembered so the fields and the Next actions share the same
    // instances across recompositions.
    val newFocus = remember { FocusRequester() }
    val confirmFocus = remember { FocusRequester() }
    // The list's content comes from AccountOpeningList, with the "confirm_new_password" error
    // passed in separately from the other field errors.
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        content = AccountOpeningList(
            viewModel, newFocus, confirmFocus, viewModel.fieldErrors["confirm_new_password"], LocalFocusManager.current, current, replacement, confirm,
        ),
    )
}

/**
 * The security settings' biometric sign-in (AccountItems 25): the switch stages "enable" or "disable"
 * (DigitInputHandler 1), which the current app code confirms (ScreenActions 1); turning it on then
 * enrols a key behind the device's prompt, turning it off forgets it.
 */
@Composable
internal fun BiometricCard(viewModel: AccountViewModel) {
    val context = LocalContext.current
    // One error state is written both by the prompt's failure handler and by the enrol job, and
    // the card shows it.
    val biometricError = remember { mutableStateOf<String?>(null) }
    // pendingChange is null while no dialog is open, and holds "enable" or "disable" while the
    // code is being asked for.
    val pendingChange = remember { mutableStateOf<Any?>(null) }
    // Raising enrol restarts the effect below with a new CipherSetupJob; it also runs once with
    // the initial 0.
    val enrol = remember { mutableIntStateOf(0) }
    val prompt = rememberBiometricPrompt(biometricError, "Biometric sign-in could not be turned on.", 1) { CryptoResultSetter(viewModel, "Biometric sign-in could not be turned on.", biometricError, 0)(it) }
    val texts = listOf(localize("Biometric sign-in"), localize("Confirm with your fingerprint or face."), localize("Cancel"))
    LaunchedEffect(enrol.intValue) {
        @Suppress("UNCHECKED_CAST")
        (CipherSetupJob(
            viewModel, null, biometricError, enrol, texts[0], texts[1], texts[2], "Biometric sign-in is not available on this device.", prompt,
        ) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Availability is read again on every composition, so a change made in the device settings
    // shows up on the next recomposition.
    val availability = biometricAvailability(context)
    BankCard {
        // The card gets availability twice: the full status for its text and a flag that is true
        // only for AVAILABLE.
        with(BiometricSignInContent(availability, context, viewModel, availability == BiometricStatus.AVAILABLE, biometricError, pendingChange)) {
            Content()
        }
    }
    // Without a pending change the function returns here and no dialog is drawn.
    val change = pendingChange.value as String? ?: return
    // Both states are keyed on the change, so switching between enable and disable starts with an
    // empty code and no error.
    val code = remember(change) { mutableStateOf("") }
    val wrongCode = remember(change) { mutableStateOf<Any?>(false) }
    // Dismissing only drops the pending change. Confirming runs ScreenActions with the typed code,
    // and a result of false marks the code as wrong.
    AlertDialog(
        { pendingChange.value = null },
        { IconContent({ if (ScreenActions(viewModel, change, pendingChange, enrol, 1)(code.value) == false) wrongCode.value = true }, 0)(currentComposer, 0) },
        dismissButton = { ContentLambda(pendingChange, 4)(currentComposer, 0) },
        title = { LoweredContent(BalanceToggleContent(1, change == "enable")) },
        text = { TransferCodeContent(code, wrongCode, 0)(currentComposer, 0) },
    )
}

/** The signed-in devices: each can be signed out, or all but this one (DeviceSessionsSection). */
@Composable
internal fun DevicesBody(viewModel: AccountViewModel) {
    // confirmOthers opens the dialog for signing out all other devices, and revoking holds the one
    // session waiting for confirmation.
    val confirmOthers = remember { mutableStateOf(false) }
    val revoking = remember { mutableStateOf<MobileSession?>(null) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { DeviceSessionsSection.Item(this, viewModel, confirmOthers) }
        // The notice over the error (AccountItems 27).
        item { AccountItems(viewModel, 27).render() }
        // The empty card appears only without devices; the items call below then adds nothing.
        if (viewModel.devices.isEmpty()) item { EmptyCard(localize("No active mobile sessions."), null, R.drawable.ic_mobile_sessions) }
        // Rows are keyed by session id, so each keeps its state when the list changes order.
        items(viewModel.devices, key = { it.id }) { session ->
            BankCard {
                // A blank device name falls back to the device id.
                Text(session.deviceName.ifBlank { session.deviceId }, style = MaterialTheme.typography.titleMedium)
                InfoRow(localize("Signed in"), formatDate(session.createdAt))
                InfoRow(localize("Last active"), formatDate(session.lastActivityAt))
                // The current device shows a label in place of a sign-out button, so it cannot be
                // signed out from this list.
                if (session.isCurrent) Text(localize("This device"), color = AppTheme.colorSuccess)
                else SecondaryButton(localize("Sign out"), ActionRunnable(9, session, revoking), Modifier.fillMaxWidth(), R.drawable.ic_sign_out)
            }
        }
    }
    // The dialog is part of this composable, outside the list, and shows only while the flag is
    // set.
    if (confirmOthers.value) {
        ConfirmDialog("Sign out all other devices?", { confirmOthers.value = false }, ContentLambda(confirmOthers, 8)) {
            TextButton({
                // The dialog closes before the request starts, so it is not waiting on the
                // network.
                confirmOthers.value = false
                // The view model's scope keeps the request running after the dialog and this
                // screen leave.
                viewModel.viewModelScope.launch { viewModel.revokeOtherSessions() }
            }) { Text(localize("Sign out")) }
        }
    }
    // A set session opens its own confirmation, titled with its device name.
    revoking.value?.let { session ->
        ConfirmDialog("Sign out ${session.deviceName}?", { revoking.value = null }, ContentLambda(revoking, 7)) {
            // The confirm button gets the view model, the session and the revoking state, so it
            // can act and then close the dialog.
            ScreenContentLambda(viewModel, session, revoking, 4)(currentComposer, 0)
        }
    }
}

/**
 * Shared by both sign-out confirmations: the title is localized here, and the dismiss button is a
 * ContentLambda that is invoked as a composable.
 */
@Composable
private fun ConfirmDialog(title: String, onDismiss: () -> Unit, dismissButton: ContentLambda, confirmButton: @Composable () -> Unit) {
    // The first two arguments are onDismissRequest and confirmButton, in AlertDialog's own order.
    AlertDialog(
        onDismiss, confirmButton, dismissButton = { dismissButton(currentComposer, 0) },
        title = { Text(localize(title)) },
    )
}

/** The sign-out of one device from the list (CallbackAdapter). */
suspend fun signOutDevice(id: Long, viewModel: AccountViewModel) = viewModel.revokeSession(id)

/** What a new password must be, under the password field. */
internal const val passwordRequirements = "Use at least 10 characters."

/**
 * Forwards every argument to SecondaryButton unchanged.
 */
@Composable
fun AppButton(text: String, onClick: () -> Any?, modifier: Modifier, icon: Int) = SecondaryButton(text, onClick, modifier, icon)

/** The badge with its tint as lowered code keeps it, a packed colour. */
@Composable
fun IconBadge(iconRes: Int, tint: Long) = IconBadge(iconRes, tint = androidx.compose.ui.graphics.Color(tint.toULong()))
