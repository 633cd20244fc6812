/*
 * Holds, as Compose state, everything the banking app's screens read: the busy flag, the error,
 * field errors and notice, the signed-in user, a stack of screens, and the data of each area from
 * home balances to transfers, conversions, loans, support chats, notifications and app updates.
 * Screens call its methods, which fetch JSON through the one ApiClient with api.get, parse it and
 * write the state holders; failures go through handleError and userMessageFor. Navigation goes
 * through pushScreen, replaceTopScreen and resetScreenStack, which clear the notice and refuse
 * every screen but ForceUpdate while a mandatory release is pending. Many actions are handed to
 * numbered helper objects and continuation frames that share this object's state. Two init blocks
 * run in declaration order: the first opens a stored session, the second starts the startup
 * coroutine.
 */
package app.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Patterns
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account.refreshAccounts as refreshAccountsNow
import app.camera.AppEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import results.ResultHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

/** The app's view model: the session, the screen stack and what the screens show. */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /** The encrypted session store. */
    val store = app.session.AppController(application)
    /**
     * Every request below goes through this one ApiClient, which is given the session store;
     * apiClient and repository return this same object.
     */
    val api = ApiClient(application, store)
    val apiClient get() = api
    val repository get() = api
    val context: Application get() = getApplication()

    fun appContext() = context

    fun requireContext() = context

    /**
     * The job of the realtime polling loop; goPastSignIn starts a new loop only while this is null
     * or no longer active.
     */
    var downloadJob: Job? = null
    /**
     * The customer's accounts as setAccounts last stored them; an empty list also makes the loan
     * steps run bootstrap before they show.
     */
    val accountsState = mutableStateOf(emptyList<BankAccount>())
    /**
     * The transfer form; transferForm reads it and clearTransferForm replaces it with a fresh
     * FormState.
     */
    val formState = mutableStateOf(FormState())
    val serverVersion = mutableStateOf("")

    // ---- The busy flag: one request at a time; the screens show progress while it is set.

    val busyState = mutableStateOf(false)
    /**
     * busy, loading, isBusy and loadingUser are all views of busyState, so setting any one of them
     * changes what every screen shows.
     */
    val busy get() = busyState
    val loading get() = busyState
    /**
     * On the JVM the isBusy setter would be named setBusy and clash with the setBusy function, so
     * it is renamed; for the same reason the isBusy() function below is renamed, as it would clash
     * with the property's getter.
     */
    @set:JvmName("busyNow")
    var isBusy: Boolean by busyState
    var loadingUser: Boolean by busyState

    @JvmName("isBusyNow")
    fun isBusy() = isBusy

    fun isLoading() = isBusy

    fun setBusy(value: Boolean) {
        isBusy = value
    }

    // ---- Errors, field errors and notices shown on the screen on show.

    val errorState = mutableStateOf<String?>(null)
    /**
     * The setter is renamed because the setError function takes the same JVM name and argument.
     */
    @set:JvmName("errorNow")
    var error: String? by errorState
    val errorMessage: String? get() = error
    /**
     * Errors keyed by form field name, filled from the server's errors object by showAuthErrors;
     * clearFieldError drops one field's entry.
     */
    val fieldErrorsState = mutableStateOf<Map<String, String>>(emptyMap())
    var fieldErrors: Map<String, String> by fieldErrorsState
    val noticeState = mutableStateOf<String?>(null)
    /**
     * Renamed for the same reason as the error setter: setInfo already has this JVM name and
     * argument.
     */
    @set:JvmName("infoNow")
    var info: String? by noticeState
    val infoMessage: String? get() = info
    val notice: String? get() = info

    /**
     * Null clears the message; userMessageFor returns null for a cancelled call, so a cancellation
     * passed through handleError clears the error too.
     */
    fun setError(message: String?) {
        error = message
    }

    fun clearError() = setError(null)

    /** The same, as the Java actions call it (ViewModelAction): a reference to clearError stays one without arguments. */
    @JvmName("clearError")
    fun clearErrorFrom(@Suppress("UNUSED_PARAMETER") unused: Any?) = clearError()

    fun errorMessage() = error

    /**
     * Renamed because the errorMessage property's getter already has the JVM name getErrorMessage.
     */
    @JvmName("errorMessageNow")
    fun getErrorMessage() = error

    fun fieldErrors() = fieldErrors

    /**
     * Renamed because the fieldErrors property's getter has the JVM name getFieldErrors.
     */
    @JvmName("fieldErrorsNow")
    fun getFieldErrors() = fieldErrors

    /**
     * Renamed because it would share the JVM name and argument of the fieldErrors property's
     * setter.
     */
    @JvmName("replaceFieldErrors")
    fun setFieldErrors(errors: Map<String, String>) {
        fieldErrors = errors
    }

    /**
     * Map minus a key keeps the other entries; a field that has no error leaves the map as it was.
     */
    fun clearFieldError(field: String) {
        fieldErrors = fieldErrors - field
    }

    /** A notice passes: it goes a few seconds after it shows, unless another took its place. */
    fun setInfo(message: String?) {
        info = message
        // The timer compares against the text it was started for, so a notice set at 0 s and
        // replaced at 2 s stays until its own timer ends at 6 s; null starts no timer.
        if (message != null) viewModelScope.launch { delay(4_000); if (info == message) info = null }
    }

    fun clearNotice() = setInfo(null)

    fun infoMessage() = info

    /**
     * Renamed because the notice property's getter already has the JVM name getNotice.
     */
    @JvmName("noticeNow")
    fun getNotice() = info

    /** A failed request: a rejected session signs the user out, anything else shows its message. */
    fun handleError(error: Throwable) {
        // Only an ApiException with errorCode 401 counts as a rejected session; a network failure
        // or any other code reaches setError with userMessageFor's text.
        if (error is ApiException && error.errorCode == 401) handleSessionError(error) else setError(userMessageFor(error))
    }

    /** A rejected session signs the user out; any other failure shows its message. */
    fun handleSessionError(error: Throwable) {
        if (error is ApiException && error.errorCode == 401) {
            store.clearSession()
            // With userState null, the user getter hands out an empty BankUser instead of the old
            // user.
            userState.value = null
            resetScreenStack(Screen.SignIn)
            // Set after the reset, because resetScreenStack clears info; while a mandatory release
            // holds the app the reset is refused, but the notice still shows.
            setInfo("Your session has ended. Please sign in again.")
        } else {
            setError(userMessageFor(error))
        }
    }

    // ---- The signed-in user.

    val userState = mutableStateOf<BankUser?>(null)
    /**
     * Never null to callers: while no one is signed in, each read builds a new BankUser(), so
     * changes made to that object are not kept.
     */
    var user: BankUser
        get() = userState.value ?: BankUser()
        set(value) {
            userState.value = value
        }
    val currentUser: BankUser get() = user

    fun user() = user

    /**
     * Renamed because the user property's getter already has the JVM name getUser; replaceUser
     * below is renamed against its setter.
     */
    @JvmName("userNow")
    fun getUser() = user

    fun getProfile() = user

    fun currentProfile() = user

    @JvmName("replaceUser")
    fun setUser(value: BankUser) {
        user = value
    }

    // ---- The language the screens are drawn in: the user's, from the server, until changed.

    val languageState = mutableStateOf("en")
    /**
     * Renamed because setLanguage has the same JVM name and argument; preferredLanguage is another
     * view of this same state.
     */
    @set:JvmName("languageNow")
    var language: String by languageState

    fun language() = language

    /**
     * selectRegistrationLanguage calls this too, so the screens switch to the registration form's
     * language as soon as it is picked.
     */
    fun setLanguage(value: String) {
        language = value
    }

    // ---- Drafts: what the user typed in the support request, kept encrypted by the store.

    val supportCategoryState = mutableStateOf("")
    val supportSubjectState = mutableStateOf("")
    val supportDetailsState = mutableStateOf("")

    fun supportCategory() = supportCategoryState.value

    /**
     * A draft is written only when it has content: a support draft needs a subject or details, a
     * conversion draft an amount; with nothing typed, the draft stored earlier is left as it was.
     */
    fun saveDrafts() {
        if (supportSubjectState.value.isNotBlank() || supportDetailsState.value.isNotBlank()) {
            store.saveDraft("support", JSONObject().put("category", supportCategoryState.value)
                .put("subject", supportSubjectState.value).put("details", supportDetailsState.value).toString())
        }
        val conversion = conversionForm
        if (conversion.amountInput.value.isNotBlank()) {
            // restoreConversionDraft reads these keys back with optLong, so a missing account id
            // returns as 0.
            store.saveDraft("conversion", JSONObject().put("from_account_id", conversion.fromAccountId())
                .put("to_account_id", conversion.toAccountId()).put("amount", conversion.amountInput.value).toString())
        }
    }

    /** Unsent message drafts are not kept once the app leaves the screen. */
    fun clearDrafts() {
        // The same keys saveDrafts writes, so after this restoreSupportDraft and
        // restoreConversionDraft find nothing to restore.
        store.clearDraft("support")
        store.clearDraft("conversion")
    }

    // ---- The screen stack; the last screen is the one on show. An overlay (a PDF preview) lies
    // on top of the screen it was opened from.

    private val screens = mutableStateListOf<Screen>(Screen.Welcome)
    /** The release the server offers (null: none); a mandatory one keeps the app on ForceUpdate. */
    val updateState = mutableStateOf<AppUpdateInfo?>(null)
    /**
     * Overlays are skipped, so a PDF preview opened over History still reports History; a stack of
     * only overlays, or an empty one, reports Welcome.
     */
    val currentScreen: Screen get() = screens.lastOrNull { it !is ScreenOverlay } ?: Screen.Welcome
    val dialogVisible = mutableStateOf(false)

    fun currentScreen() = currentScreen

    /**
     * Only the top entry counts: an overlay lying under a screen is not returned.
     */
    fun overlay(): ScreenOverlay? = screens.lastOrNull() as? ScreenOverlay

    // The notice stays with the screen it arose on: going on to another screen clears it.
    fun pushScreen(screen: Screen) {
        // A refused screen leaves both the stack and the notice untouched.
        if (heldByUpdate(screen)) return
        // Cleared before the push, so a setInfo called right after navigating keeps its message on
        // the new screen.
        info = null
        screens.add(screen)
    }

    fun replaceTopScreen(screen: Screen) {
        if (heldByUpdate(screen)) return
        info = null
        // lastIndex always exists here: the stack starts with Welcome, popScreen keeps the last
        // entry, and resetScreenStack adds one right after clearing.
        screens[screens.lastIndex] = screen
    }

    fun resetScreenStack(screen: Screen) {
        if (heldByUpdate(screen)) return
        info = null
        screens.clear()
        screens.add(screen)
    }

    /** While a mandatory release is on offer, ForceUpdate is the only screen the app goes to. */
    private fun heldByUpdate(screen: Screen) = getPendingUpdate()?.mandatory == true && screen != Screen.ForceUpdate

    /** Back: the screen below comes back; the last screen stays. */
    fun popScreen() {
        // With one screen left, back does nothing; canGoBack reports the same size check.
        if (screens.size > 1) screens.removeAt(screens.lastIndex)
    }

    fun goBack() {
        // Goes through ViewModelActions kind 27 rather than calling popScreen directly.
        ViewModelActions(this, 27).invoke()
    }

    /** The back arrow of [screen]: pops it when it is still on show, its error cleared first as ViewModelAction 2 does. */
    fun navigateBack(screen: Screen) {
        // A back arrow of a screen no longer on top, such as one tapped twice, does nothing.
        if (currentScreen == screen) ViewModelAction(this, 2).invoke()
    }

    fun setAccounts(accounts: List<BankAccount>) {
        accountsState.value = accounts
    }

    fun setFormState(form: FormState) {
        formState.value = form
    }

    /** After the session loads: a user still on a sign-in screen goes on to the home screen, and the bank's poll runs (FetchContinuation carries it). */
    suspend fun checkRequiredApps() {
        // Hands this view model and the caller's continuation to the companion's
        // checkRequiredApps; a COROUTINE_SUSPENDED result suspends the caller, anything else
        // returns at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { checkRequiredApps(this, it) }
    }

    /**
     * Returns at once without an app code, so the polling loop too starts only for a session with
     * a PIN; a null or finished downloadJob gives isActive != true, and a new loop is launched.
     */
    private fun goPastSignIn() {
        // Only past the app code: a session whose code is still to be set (a refresh right after
        // registering) stays on the code's screen.
        if (!store.hasPinForSession()) return
        // offerStartupPermissions is asked only when a signed-out screen is replaced: a user on
        // PinUnlock with the camera permission missing goes to Onboarding, and on a later pass to
        // Home.
        if (currentScreen in SIGNED_OUT_SCREENS) resetScreenStack(if (offerStartupPermissions()) Screen.Onboarding else Screen.Home)
        // One polling loop at a time, as MainActivity starts it on a return to the app.
        if (downloadJob?.isActive != true) downloadJob = viewModelScope.launch { realtimePollingLoop() }
    }

    /** Loads again what the screen on show displays, in its lowered form (the static loadScreenData). */
    @JvmName("loadScreenDataNow")
    suspend fun loadScreenData() {
        // Suspends through the companion's loadScreenData, which runs loadCurrentScreen inside a
        // LoanStateContinuation frame.
        suspendCoroutineUninterceptedOrReturn { loadScreenData(this, it) }
    }

    private suspend fun loadCurrentScreen() {
        // Screens not listed load nothing. Most areas are awaited here, but Accounts,
        // AccountDetail, SupportArchive and the profile are launched on viewModelScope, so the
        // call returns before their data arrives.
        when (currentScreen) {
            // Each area loads what its screens show.
            Screen.DevicesAndSessions -> loadDeviceSessions()
            Screen.Home -> bootstrap()
            Screen.Accounts, is AccountDetail -> viewModelScope.launch(block = ViewModelRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            Screen.History -> loadHistory()
            Screen.Support -> loadTickets()
            Screen.SupportArchive -> viewModelScope.launch(block = ViewModelLoadJob(this, null) as suspend CoroutineScope.() -> Unit)
            // The verification status comes with the user.
            Screen.Verification -> setUser(parseUser(api.get("/api/mobile/v1/session").optJSONObject("user")))
            is TransferStep -> loadTransferData()
            Screen.Transfers -> TransfersLoader(this).load()
            Screen.Beneficiaries -> loadBeneficiaries()
            // The form opens on its draft, with the accounts to choose from.
            Screen.CurrencyConversion -> {
                restoreConversionDraft()
                bootstrap()
            }
            // A new notification (the poll sees the change) shows in the open centre.
            Screen.Notifications -> loadNotificationsSafe()
            // The loans and their open applications load through loanRefreshCoroutine, which
            // receives this view model.
            Screen.Loans -> loanRefreshCoroutine(this)
            Screen.CreditArchive -> ArchiveLoader(this).load()
            // The application pays out to one of the customer's accounts.
            Screen.LoanStart, is LoanApplyStep -> if (accountsState.value.isEmpty()) bootstrap()
            Screen.Profile, Screen.PersonalInformation -> reloadProfile()

            else -> {}
        }
    }

    /** A screen of the navigation: it becomes the only screen on the stack and its data loads. */
    fun loadScreenData(screen: Screen) {
        // If a mandatory release refuses the screen, the stack stays on ForceUpdate and the
        // loading coroutine is still launched.
        resetScreenStack(screen)
        viewModelScope.launch { loadingCoroutine() }
    }

    fun canGoBack() = screens.size > 1

    // ---- The bank's brand and what the home screen starts from (the bootstrap).

    val brandState = mutableStateOf(
        BrandConfig(context.getSharedPreferences("sbank_brand", Context.MODE_PRIVATE).getString("bankName", null)?.ifBlank { null } ?: "Lumen Finance", "", "", "", "", "", ""),
    )
    val brand: BrandConfig get() = brandState.value
    /**
     * Built once from AppTheme.colorPrimary; nothing in this class changes it later.
     */
    val appearance = Appearance(AppTheme.colorPrimary)
    /**
     * Null until the first bootstrap; setNotifications updates it only once it exists.
     */
    val dashboardState = mutableStateOf<BootstrapState?>(null)

    /**
     * Renamed because the brand property's getter already has the JVM name getBrand.
     */
    @JvmName("brandNow")
    fun getBrand() = brand

    /** The brand of the bank; its name also titles the push notifications (SBankMessagingService). */
    fun setBrand(value: BrandConfig) {
        brandState.value = value
        // Only bankName is saved; the constructor reads it back, with a blank name treated as
        // none, so the next start opens with the last bank's name and uses a built-in name before
        // any has been stored.
        context.getSharedPreferences("sbank_brand", Context.MODE_PRIVATE).edit().putString("bankName", value.bankName).apply()
    }

    fun getDashboard() = dashboardState.value

    /**
     * coroutineScope makes the loop a child of the caller's job, so cancelling downloadJob ends
     * it, and the call returns only when realtimePollLoop does.
     */
    suspend fun realtimePollingLoop() = coroutineScope { realtimePollLoop(this) }

    // ---- The areas' members, each in its own section below.

    // ---- Session, sign-in, app PIN, biometrics, lock, device sessions, password.

    /** The biometric store: the key that a fingerprint or face unlocks and the token it encrypted. */
    val biometric = AppEnvironment(application, api)
    /**
     * False until refreshBiometricState runs; enableBiometric reports success only after that
     * refresh turns it on.
     */
    val biometricEnabledState = mutableStateOf(false)
    val biometricEnabled: Boolean get() = biometricEnabledState.value

    /** The language of the registration form, which the new customer's app and messages take. */
    var preferredLanguage: String by languageState
    /**
     * Read from kycForm.language, which selectRegistrationLanguage sets together with the app's
     * language.
     */
    val registrationLanguage: String get() = kycForm.language.value

    /** The signed-in devices of the Devices & sessions screen. */
    val sessionsState = mutableStateOf(emptyList<MobileSession>())
    var devices: List<MobileSession> by sessionsState

    fun isBiometricEnabled() = biometricEnabled

    /**
     * Set only when the offer is actually made, so if every permission was granted at the first
     * check, a later check can still offer once.
     */
    private var startupPermissionsOffered = false

    /** Once after the app opens, a missing camera or notification permission is asked for before home. */
    private fun offerStartupPermissions(): Boolean =
        (!startupPermissionsOffered && startupPermissionGroups().any { !AccountUiUtils.isPermissionGranted(context, it) })
            .also { if (it) startupPermissionsOffered = true }

    fun selectRegistrationLanguage(value: String) {
        kycForm.language.value = value
        setLanguage(value)
    }

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A failed sign-in, registration or password change: the server's field errors by their fields, else its message. */
    fun showAuthErrors(exception: Throwable) {
        // The ApiException's message is parsed as a JSON body; a message that is not JSON, or one
        // without an errors object, gives null and falls through to setError. Example: errors
        // {email: taken, password: short} becomes the field errors email → taken and password →
        // short.
        val errors = (exception as? ApiException)?.let { runCatching { JSONObject(it.message.orEmpty()).optJSONObject("errors") }.getOrNull() }
        // length() > 0 sends an empty errors object to setError instead of clearing the field
        // errors; optString gives a non-string value, such as an array, as its JSON text.
        if (errors != null && errors.length() > 0) fieldErrors = errors.keys().asSequence().associateWith { errors.optString(it) }
        else setError(userMessageFor(exception))
    }

    /** Hands the push token that Firebase gave this device (SBankMessagingService.onNewToken) to the bank for this user (DashboardHandler 0). */
    suspend fun registerPushToken() {
        // Nothing is sent without a token stored under pending_fcm_token; the token is only read
        // here, not removed.
        val token = context.getSharedPreferences("sbank_push", Context.MODE_PRIVATE).getString("pending_fcm_token", null) ?: return
        DashboardHandler(this, 0)(token)
    }

    /** After the app code is set: the session and what the screen shows load again. */
    suspend fun refreshAll() {
        // The user loads first, so the screen's data then loads for the screen the session left on
        // show.
        loadUserData()
        loadScreenData()
    }

    /**
     * Checks [pin] against the store's PBKDF2 hash of the app code. Five wrong codes in a row lock
     * the code for 30 seconds, each later lock for twice as long; a right code clears the count and
     * the level. [message] leads the error of a wrong code.
     */
    fun verifyPin(pin: String, message: String): Boolean {
        val prefs = store.prefs
        val now = System.currentTimeMillis()
        // A lock still running refuses the code before any hashing, and the failure count is not
        // raised.
        val lockedUntil = prefs.getLong("pin_lock_until", 0L)
        if (lockedUntil > now) {
            setError(lockedText(lockedUntil - now))
            return false
        }
        val salt = prefs.getString("pin_salt", null)
        val hash = prefs.getString("pin_hash", null)
        // A code passes only when the session has a PIN and both salt and hash are stored; without
        // them the attempt is recorded as a failure, the same as a wrong code.
        if (store.hasPinForSession() && salt != null && hash != null &&
            MessageDigest.isEqual(app.session.AppController.deriveKey(pin, Base64.decode(salt, Base64.NO_WRAP)), Base64.decode(hash, Base64.NO_WRAP))
        ) {
            // The level goes with the count, so after a right code the next run of five wrong
            // codes locks for 30 s again.
            prefs.edit().remove("pin_fail_count").remove("pin_lock_until").remove("pin_lock_level").apply()
            return true
        }
        // Example: the third wrong code in a row stores 3 and shows the message followed by 2
        // attempts remaining; the fifth shows the lock text instead.
        val failure = recordPinFailure(now)
        setError(
            if (failure.lockedForMs > 0) lockedText(failure.lockedForMs)
            else "$message ${failure.attemptsRemaining} ${if (failure.attemptsRemaining == 1) "attempt" else "attempts"} remaining."
        )
        return false
    }

    /**
     * The count lives in store.prefs: tries 1 to 4 only store the count and report 4 to 1
     * remaining; the fifth resets the count to 0, stores the lock's end and raises the level by
     * one.
     */
    private fun recordPinFailure(now: Long): PinFailureState {
        val prefs = store.prefs
        val failures = prefs.getInt("pin_fail_count", 0) + 1
        if (failures < PIN_ATTEMPTS) {
            prefs.edit().putInt("pin_fail_count", failures).apply()
            return PinFailureState(0L, PIN_ATTEMPTS - failures)
        }
        val level = prefs.getInt("pin_lock_level", 0)
        // The shift doubles the lock per level and stops growing at level 7: level 0 gives 30 000
        // ms, level 1 gives 60 000, level 3 gives 240 000, and level 7 or more gives 3 840 000 (64
        // minutes).
        val lockedFor = PIN_LOCK_MS shl level.coerceAtMost(7)
        prefs.edit().putInt("pin_fail_count", 0).putLong("pin_lock_until", now + lockedFor).putInt("pin_lock_level", level + 1).apply()
        return PinFailureState(lockedFor, 0)
    }

    /**
     * Rounds up to whole seconds: 30 000 ms reads 30, 29 001 ms also reads 30, and 1 ms reads 1.
     */
    private fun lockedText(lockedForMs: Long) = "Too many attempts. Try again in ${(lockedForMs + 999) / 1000} seconds."

    /** The app code that confirms a payment: [onVerified] runs when it is right, else [errorState] says why. */
    fun verifyCode(code: String, errorState: MutableState<String?>, onVerified: () -> Unit) {
        errorState.value = null
        if (verifyPin(code, "Incorrect code.")) {
            onVerified()
        } else {
            // The message is moved from the shared error into the caller's state and the shared
            // one cleared, so it shows only beside the code field.
            errorState.value = error
            setError(null)
        }
    }

    /** Opens the change of the app code: the current code, the new one, then the new one again. */
    fun changeAppCode() = pushScreen(Screen.Titled(CHANGE_APP_CODE))

    /** The devices from the security settings: back returns to them. */
    fun openDevices() {
        pushScreen(Screen.DevicesAndSessions)
        // The screen is pushed before the load, so it opens at once; a failure shows as the error
        // while the screen stays.
        viewModelScope.launch { runCatching { loadDeviceSessions() }.onFailure(::handleError) }
    }

    /** The signed-in devices of this user, the current one marked. */
    suspend fun loadDeviceSessions() {
        // A missing sessions array gives an empty list; absent fields fall back to 0, an empty
        // string and false.
        devices = api.get("/api/mobile/v1/profile/sessions").optJSONArray("sessions")?.toJsonObjectList().orEmpty().map {
            MobileSession(
                it.optLong("id"), it.optString("device_id"), it.optString("device_name"), it.optString("created_at"),
                it.optString("last_activity_at"), it.optBoolean("is_current"),
            )
        }
    }

    /** Biometric sign-in is on when this user's unlock token and its key are still there. */
    fun refreshBiometricState() {
        // Without a session user id biometrics count as off; otherwise biometric.isEnabled decides
        // for that id.
        biometricEnabledState.value = store.getSessionUserId()?.let(biometric::isEnabled) ?: false
    }

    /**
     * A new Keystore key for this user's biometric sign-in, usable only after a strong biometric
     * prompt, and a cipher to encrypt with it once the prompt is passed; null when the device can't.
     */
    fun createBiometricCipher(): Cipher? = runCatching {
        // The key alias comes from the session user id; with no id the !! throws inside
        // runCatching and the result is null, as it is when key generation or cipher setup fails.
        val spec = KeyGenParameterSpec.Builder(AppEnvironment.aliasFor(store.getSessionUserId()!!), KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true).build()
        // The AES key is generated inside the AndroidKeyStore provider; with
        // setInvalidatedByBiometricEnrollment, enrolling a new fingerprint or face makes it
        // unusable.
        val key = KeyGenerator.getInstance("AES", "AndroidKeyStore").apply { init(spec) }.generateKey()
        // Initialised for encryption with no IV given, so the cipher chooses one; enableBiometric
        // stores cipher.iv next to the ciphertext.
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }
    }.getOrNull()

    /** The prompt was passed: the unlock token of this user and device is encrypted with the new key. */
    fun enableBiometric(cipher: Cipher): Boolean {
        // No session user means nothing is encrypted and false is returned.
        val userId = store.getSessionUserId() ?: return false
        val saved = runCatching {
            // The plaintext is a fixed prefix, the user id and this device's id, UTF-8 encoded;
            // any failure in doFinal or in the write makes saved false.
            val data = cipher.doFinal("ACMEPAY_BIOMETRIC_UNLOCK_V1:$userId:${store.getOrCreateDeviceId()}".toByteArray(Charsets.UTF_8))
            biometric.prefs.edit().putLong("user_id", userId).putString("iv", Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
                .putString("ciphertext", Base64.encodeToString(data, Base64.NO_WRAP)).apply()
        }.isSuccess
        refreshBiometricState()
        if (saved && biometricEnabled) setInfo("Biometric sign-in is enabled.")
        // True only when the data was written and the refreshed state reports biometric sign-in as
        // on.
        return saved && biometricEnabled
    }

    init {
        // A stored session opens at its app code; one without a code loads the session, which then
        // asks for a new code.
        if (store.loadToken() != null) {
            // Without a stored token the initial Welcome screen stays; a token with a PIN opens
            // PinUnlock at once, and one without it loads the session through SessionLoader.
            if (store.hasPinForSession()) resetScreenStack(Screen.PinUnlock) else viewModelScope.launch(block = SessionLoader(this))
        }
    }

    // ---- KYC: the wizard, the face capture and the submission.

    /** The registration and verification form; a new one replaces it when it is reset. */
    var kycForm by mutableStateOf(KycForm())

    /** What the camera step on show photographs: its title, the front (selfie) or back lens, and where the photo goes. */
    val captureTarget = mutableStateOf<Triple<String, Boolean, (Uri) -> Unit>?>(null)

    fun resetKycForm() {
        // A fresh KycForm replaces every field and photo at once; kycForm is a Compose state, so
        // the wizard redraws from the empty form.
        kycForm = KycForm()
    }

    /** The wizard moves on to [step] in place of the step on show (ViewModelActions 22 to 26 for steps 2 to 6). */
    fun goKycStep(step: KycWizardStep) {
        // PERSONAL maps to kind 24 and FACE to kind 25, for example; CONTACT has no kind and is
        // shown here after the drafts are saved.
        val kind = when (step) {
            KycWizardStep.PERSONAL -> 24
            KycWizardStep.FINANCIAL -> 22
            KycWizardStep.DOCUMENTS -> 26
            KycWizardStep.FACE -> 25
            KycWizardStep.REVIEW -> 23
            KycWizardStep.CONTACT -> null
        }
        if (kind != null) {
            ViewModelActions(this, kind).invoke()
            return
        }
        saveDrafts()
        replaceTopScreen(KycStep(step.step))
    }

    fun submitKyc() = ViewModelActionRef(this, 4)()

    /** A rejected verification starts again from an empty form. */
    fun startKycResubmission() {
        resetKycForm()
        // The empty form starts at the CONTACT step, pushed above the screen on show, so back
        // returns to the rejected verification.
        pushScreen(KycStep(KycWizardStep.CONTACT.step))
    }

    /** The camera step for [title] (Screen.DocumentCapture): the photo it takes goes to [onPhoto]. */
    fun openCamera(title: String, front: Boolean, onPhoto: (Uri) -> Unit) {
        // Set before the push, so the capture screen finds its target as soon as it shows.
        captureTarget.value = Triple(title, front, onPhoto)
        pushScreen(Screen.DocumentCapture)
    }

    // ---- Home: dashboard, balances, accounts, restrictions, account opening.

    /** The recent transactions of the bootstrap, newest first (the home and the account details show them). */
    val transactionsState = mutableStateOf(emptyList<BankTransaction>())
    /**
     * Renamed because the getDashboard function already has this getter's JVM name.
     */
    @get:JvmName("dashboardNow")
    val dashboard: BootstrapState? get() = getDashboard()

    /** The customer's latest account-opening request as the server keeps it; null before the first. */
    val openAccountRequestState = mutableStateOf<JSONObject?>(null)

    /** The account-opening form: ConfigProvider's form variant holds its seven fields with their defaults. */
    val openAccountFormState = mutableStateOf(ConfigProvider())
    val openAccountForm: ConfigProvider get() = openAccountFormState.value

    /** The app's own settings on this device: balance_visible, total_currency, compact_cards, reduce_motion. */
    val uiPrefs: SharedPreferences get() = context.getSharedPreferences("sbank_ui", Context.MODE_PRIVATE)
    @Suppress("UNCHECKED_CAST")
    val balanceVisibleState = PreferenceReader(uiPrefs, 0).invoke() as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    val totalCurrencyState = PreferenceReader(uiPrefs, 1).invoke() as MutableState<String>

    /**
     * Loads what the home screen starts from (the user, brand, accounts, recent transactions, notifications, totals,
     * rates and unread counters) and hands each to the state the screens read, in its lowered form below.
     */
    @JvmName("bootstrapNow")
    suspend fun bootstrap() {
        // Passes the caller's continuation to the bootstrap overload that takes one; the two share
        // a Kotlin name, so this one carries the JVM name bootstrapNow.
        suspendCoroutineUninterceptedOrReturn { bootstrap(it) }
    }

    /** The bootstrap's lowered form: LoanContinuation carries it across the request and enters it again with the answer. */
    fun bootstrap(continuation: Continuation<Any?>): Any? {
        // A LoanContinuation whose label has its top bit set is taken as a re-entry after the
        // request: its stored result is checked with throwOnFailure and used as the body, and no
        // second request starts.
        val resumed = continuation is LoanContinuation && continuation.label and Int.MIN_VALUE != 0
        val step = if (resumed) continuation as LoanContinuation else LoanContinuation(this, continuation)
        // On a first entry the request starts with the frame as its continuation; if it suspends,
        // COROUTINE_SUSPENDED goes back to the caller and the rest runs on re-entry.
        val body = if (resumed) step.result.also(ResultHolder::throwOnFailure) else
            suspend { api.get("/api/mobile/v1/bootstrap") }.startCoroutineUninterceptedOrReturn(step).also { if (it === COROUTINE_SUSPENDED) return it }
        // All holders are written from one parsed state; dashboardState is written last, after the
        // user, brand, accounts, transactions and request it also carries.
        val state = parseBootstrap(body as JSONObject)
        setUser(state.user)
        // setBrand also stores the bank name in prefs, so every bootstrap refreshes the name the
        // next start opens with.
        setBrand(state.brand)
        setAccounts(state.accounts)
        transactionsState.value = state.transactions
        openAccountRequestState.value = state.openAccountRequest
        dashboardState.value = state
        return Unit
    }

    /** The accounts again, started here for the callers that don't wait for them (refresh buttons, a finished transfer). */
    fun refreshAccounts() {
        // refreshAccountsNow is the top-level refreshAccounts imported under another name, so this
        // call does not resolve to this method itself.
        viewModelScope.launch { refreshAccountsNow() }
    }

    /** The bank's brand; it is served before sign-in too (AccountLoadContinuation carries it). */
    suspend fun loadBrandConfig() {
        // The same hand-off as checkRequiredApps, through the companion's loadBrandConfig and an
        // AccountLoadContinuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { loadBrandConfig(this, it) }
    }

    private suspend fun fetchBrandConfig() {
        // Sent with auth = false, so it works without a session; an answer without a brand object
        // leaves the current brand.
        api.get("/api/mobile/v1/brand", auth = false).optJSONObject("brand")?.let { setBrand(it.toBrandConfig()) }
    }

    /** Shows or hides every amount; the choice is kept for the next start. */
    fun toggleBalanceVisible() {
        balanceVisibleState.value = !balanceVisibleState.value
        // The new value is read back from the state, so prefs hold exactly what the screens now
        // show.
        uiPrefs.edit().putBoolean("balance_visible", balanceVisibleState.value).apply()
    }

    fun resetOpenAccountForm() {
        openAccountFormState.value = ConfigProvider()
    }

    /** A new account-opening request starts from the form's defaults at its first step. */
    fun openAccountOpening() {
        clearError()
        // The form is replaced before the push, so the first step never shows an earlier request's
        // choices.
        resetOpenAccountForm()
        pushScreen(OpenAccountStep(1))
    }

    fun startNewRequest() {
        ViewModelAction(this, 24).invoke()
    }

    /** The form's next step: the details after the type and currency, then the review. */
    fun proceed() {
        // Works only from an OpenAccountStep: step 1 runs kind 11, every later step kind 9.
        val step = (currentScreen as? OpenAccountStep)?.step ?: return
        ViewModelActions(this, if (step == 1) 11 else 9).invoke()
    }

    fun editDetails() {
        clearError()
        // goTransferStep(2) runs ViewModelActions kind 17 instead of replacing the top screen
        // itself.
        goTransferStep(2)
    }

    /** Sends the request from the review step (the server refuses one with a required field left empty). */
    fun submitRequest() {
        clearError()
        // The error is cleared first, so a failure of this send is the only one on show.
        viewModelScope.launch { SubmitAccountOpenRequest(this@AccountViewModel)() }
    }

    fun openAccounts() = loadScreenData(Screen.Accounts)

    fun openHistory() = loadScreenData(Screen.History)

    fun openTransfer() {
        ViewModelAction(this, 18).invoke()
        // ViewModelAction kind 18 runs first, then the loading coroutine is launched;
        // openConversion follows the same order with kind 14.
        viewModelScope.launch { loadingCoroutine() }
    }

    fun openConversion() {
        ViewModelAction(this, 14).invoke()
        viewModelScope.launch { loadingCoroutine() }
    }

    // ---- History, transaction detail, receipts, statements, loan documents.

    /** The history's pages loaded so far, newest first (apart from the bootstrap's recent transactions). */
    val historyState = mutableStateOf(emptyList<BankTransaction>())
    /**
     * One flag for the first page and the next ones: loadHistory does nothing while it is set.
     */
    val loadingMoreState = mutableStateOf(false)
    val isLoadingMore: Boolean get() = loadingMoreState.value
    /** Whether the server holds more of the history than is loaded. */
    val historyHasMoreState = mutableStateOf(false)
    val historyErrorState = mutableStateOf<String?>(null)

    /** The bytes of the document on preview (PdfPreview): what its Share and Open hand on. */
    val exportDataState = mutableStateOf<ByteArray?>(null)
    val exportData: ByteArray? get() = exportDataState.value

    /** The history's first page again, unless a page is loading. */
    suspend fun loadHistory() {
        // Does nothing while loadingMoreState is set; otherwise HistoryPageLoader loads page 0
        // into the same holders that DeferredTask uses.
        if (!isLoadingMore) HistoryPageLoader(this, 0, loadingMoreState, historyState, historyHasMoreState, historyErrorState, null)(viewModelScope)
    }

    /** The next page of the history after those loaded. */
    fun loadMore() {
        // DeferredTask receives the same four holders and the scope, and it runs when invoked
        // here.
        DeferredTask(this, loadingMoreState, historyState, historyHasMoreState, historyErrorState, viewModelScope).invoke()
    }

    // ---- Transfers and beneficiaries.

    /** The transfer form (formState) under its other name; a new transfer starts from an empty one. */
    val transferForm: FormState get() = formState.value

    fun clearTransferForm() = setFormState(FormState())

    /** Balances and movements again after money moved. */
    suspend fun refresh() = bootstrap()

    /** What the server answered to the last transfer sent; ResultScreen.Transfer shows it. */
    val transferResult = mutableStateOf<JSONObject?>(null)

    /** The tariffs by transfer type (TransferTariffsLoader). */
    val feeRulesState = mutableStateOf<Map<String, TransferTariff>>(emptyMap())
    /**
     * Another name for feeRulesState; it holds the tariffs and is keyed by lowercase transfer
     * type.
     */
    val supportedTypes get() = feeRulesState

    /**
     * The fee of sending [amount] by [type], as the bank charges it: the tariff's percentage in
     * cents, at least its minimum and at most its maximum (a maximum of 0 is none). Null while the
     * type has no active tariff: 150 by iban at 0.20 %, 1.00 to 25.00, gives 1.00.
     */
    fun calculateFee(type: String, amount: Double): Double? {
        // The type is lowercased for the lookup, so IBAN finds the iban tariff; a missing or
        // inactive tariff gives null.
        val tariff = feeRulesState.value[type.lowercase()]?.takeIf { it.isActive } ?: return null
        // BigDecimal.valueOf works from the decimal text of each Double: 20 000 at 0.20 % is
        // 40.00, cut to a 25.00 maximum; 333 at 0.25 % is 0.8325, rounded HALF_UP to 0.83 before
        // the minimum applies.
        val fee = BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(tariff.percentRate))
            .divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toDouble().coerceAtLeast(tariff.minFee)
        // With maxFee 0 there is no cap, so the 40.00 above would stay 40.00.
        return if (tariff.maxFee > 0.0) fee.coerceAtMost(tariff.maxFee) else fee
    }

    /** A new transfer from an empty form, at its first step. */
    fun newTransfer() {
        clearTransferForm()
        openTransfer()
    }

    /** The wizard's next or previous step in place of the step on show (ViewModelActions 14 to 17). */
    fun goTransferStep(step: Int) {
        if (step in 2..4) {
            // Steps 2, 3 and 4 index 0, 1 and 2 of the table: step 3 runs kind 14.
            ViewModelActions(this, intArrayOf(17, 14, 15)[step - 2]).invoke()
            return
        }
        // Any other step saves the drafts and replaces the step on show.
        saveDrafts()
        replaceTopScreen(TransferStep(step))
    }

    /** Looks up the bank of the IBAN, routing number or SWIFT code typed; it fills only blank bank fields. */
    fun lookupBankDetails() {
        val form = transferForm
        viewModelScope.launch {
            // The flag is set and cleared around the lookup, and the finally clears it even on
            // failure or cancellation.
            form.loading.value = true
            try {
                BankDetailsResolver.resolve(this@AccountViewModel)
            } finally {
                form.loading.value = false
            }
        }
    }

    /** Sends the transfer once its app code is verified; the result screen follows. */
    fun submitTransfer() {
        // sendTransfer(this) builds the coroutine block that viewModelScope runs.
        viewModelScope.launch(block = sendTransfer(this))
    }

    /** The customer's transfers, newest first; null before they first load. */
    val transfersState = mutableStateOf<List<TransferItem>?>(null)
    val selectedTransferState = mutableStateOf<TransferItem?>(null)

    fun loadTransfers() {
        viewModelScope.launch { TransfersLoader(this@AccountViewModel).load() }
    }

    fun openTransferDetail(transfer: TransferItem) {
        // Set before the push, so the detail screen finds its transfer as soon as it shows.
        selectedTransferState.value = transfer
        pushScreen(Screen.TransferDetail)
    }

    /** Repeats [transfer]: the form takes its type, recipient, amount and purpose, and the details step opens. */
    fun fillTransferForm(transfer: TransferItem) {
        // A new FormState, so no field of the form on show carries over into the repeated
        // transfer.
        val form = FormState()
        form.type = transfer.type
        form.recipientName = transfer.recipientName
        // An internal transfer matches the recipient account number against the customer's own
        // accounts; with no match toAccountId stays 0.
        when (transfer.type) {
            "iban" -> form.recipientIban = transfer.recipientAccount
            "internal" -> form.toAccountId = accountsState.value.firstOrNull { it.accountNumber == transfer.recipientAccount }?.id ?: 0L
            else -> form.recipientAccountNumber = transfer.recipientAccount
        }
        form.recipientBankName = transfer.bankName
        // A null from normalizeAmount leaves the amount empty.
        form.amount = normalizeAmount(transfer.amount.toString()).orEmpty()
        form.purpose.value = transfer.purpose
        setFormState(form)
        showTransferStep(2)
    }

    /** A saved beneficiary becomes the recipient; outside the wizard, a new transfer to them opens at its details step. */
    fun fillTransferForm(beneficiary: Beneficiary) {
        // Inside the wizard only the recipient changes; the form's other fields and the current
        // step stay as they were.
        if (currentScreen is TransferStep) return selectBeneficiary(beneficiary)
        clearTransferForm()
        selectBeneficiary(beneficiary)
        showTransferStep(2)
    }

    /** Fills the recipient and their bank from [beneficiary] (the saved beneficiaries of the details step). */
    fun selectBeneficiary(beneficiary: Beneficiary) {
        // Writes into the form object on show; the identifier goes to the IBAN field for kind iban
        // and to the account number for every other kind.
        val form = transferForm
        form.type = beneficiary.kind
        form.recipientName = beneficiary.name
        if (beneficiary.kind == "iban") form.recipientIban = beneficiary.identifier else form.recipientAccountNumber = beneficiary.identifier
        form.recipientBankName = beneficiary.bankName
        form.recipientBic.value = beneficiary.bic
        form.recipientSwiftBic = beneficiary.swiftBic
        form.recipientRoutingNumber = beneficiary.routingNumber
        form.recipientAddress.value = beneficiary.address
        form.recipientBankAddress = beneficiary.bankAddress
    }

    private fun showTransferStep(step: Int) {
        pushScreen(TransferStep(step))
        // The step is pushed first, then setLoading runs in its own coroutine.
        viewModelScope.launch { setLoading(this@AccountViewModel) }
    }

    /** What the steps need: the tariffs and the saved beneficiaries (the screen loads the accounts when there are none, EnsureLoadedJob). */
    private suspend fun loadTransferData() {
        // Tariffs load before beneficiaries, and a tariff failure stops the call before the
        // beneficiaries load.
        TransferTariffsLoader(this).load()
        loadBeneficiaries()
    }

    /** The saved beneficiaries. */
    val beneficiariesState = mutableStateOf(emptyList<Beneficiary>())
    val savedBeneficiaries: List<Beneficiary> get() = beneficiariesState.value

    /** The beneficiary whose removal waits for the customer's confirmation. */
    val beneficiaryToDelete = mutableStateOf<Beneficiary?>(null)

    fun setBeneficiaries(list: List<Beneficiary>) {
        beneficiariesState.value = list
    }

    /** The saved beneficiaries (RetryContinuation carries the load). */
    suspend fun loadBeneficiaries() {
        suspendCoroutineUninterceptedOrReturn<Any?> { loadBeneficiaries(this, it) }
    }

    private suspend fun fetchBeneficiaries() {
        // A missing beneficiaries array gives an empty list.
        setBeneficiaries(api.get("/api/mobile/v1/beneficiaries").optJSONArray("beneficiaries")?.toJsonObjectList().orEmpty().map { it.toBeneficiary() })
    }

    /** The saved beneficiaries again, for the form of one that is not loaded yet (DuplicateCheckCoroutine). */
    fun refreshBeneficiaries() {
        // A failure reaches handleError, so a rejected session signs the user out here too.
        viewModelScope.launch { runCatching { loadBeneficiaries() }.onFailure(::handleError) }
    }

    fun openBeneficiaries() = loadScreenData(Screen.Beneficiaries)

    /**
     * A null beneficiary opens the form empty, for a new beneficiary.
     */
    fun addBeneficiary() = pushScreen(Screen.BeneficiaryForm(null))

    /** Asks to remove [beneficiary]; the confirmation removes it. */
    fun deleteBeneficiary(beneficiary: Beneficiary) = ActionRunnable(3, beneficiary, beneficiaryToDelete)()

    // ---- Currency conversion.

    /** The conversion form; a new one replaces it when it is reset. */
    var conversionForm by mutableStateOf(ConversionForm())

    /** The quote for the form (FetchConvertQuoteContinuation): from, to, amount_from, fx_rate, fee_percent, net_to. */
    val quoteState = mutableStateOf<JSONObject?>(null)
    /**
     * Another name for quoteState; the quote is what the conversion screens show.
     */
    val conversionResultState get() = quoteState

    /** The customer's requests still to be decided, newest first, and the decided ones of the archive. */
    val conversionRequestsState = mutableStateOf(emptyList<ConversionRequest>())
    val archivedConversionsState = mutableStateOf(emptyList<ConversionRequest>())

    /** The request whose chat is on show, and its messages, oldest first. */
    val selectedConversionState = mutableStateOf<ConversionRequest?>(null)
    val conversionMessagesState = mutableStateOf(emptyList<ChatMessage>())
    val chatMessages get() = conversionMessagesState

    fun resetConversionForm() {
        conversionForm = ConversionForm()
    }

    /** The form opens on the draft that saveDrafts left, unless it already holds an amount. */
    fun restoreConversionDraft() {
        if (conversionForm.amountInput.value.isNotBlank()) return
        // No stored draft leaves the form as it is.
        val draft = store.loadDraft("conversion")?.let(::JSONObject) ?: return
        conversionForm.fromValue.value = draft.optLong("from_account_id")
        conversionForm.toValue.value = draft.optLong("to_account_id")
        // optLong gives 0 for a missing account id and optString an empty amount.
        conversionForm.amountInput.value = draft.optString("amount")
    }

    /** Step 1's Continue: the form is kept as a draft and quoted; with a quote, its preview (step 2) takes the form's place (JsonCheckJob). */
    fun fetchQuote() {
        saveDrafts()
        // The old quote is dropped before the request, so the preview cannot show it while the new
        // one loads.
        quoteState.value = null
        viewModelScope.launch {
            // The fetch is awaited before JsonCheckJob runs in the same coroutine, so the check
            // sees quoteState as this fetch left it.
            FetchConvertQuoteContinuation(this@AccountViewModel)(this)
            @Suppress("UNCHECKED_CAST")
            (JsonCheckJob(this@AccountViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    fun newConversionRequest() {
        ViewModelActions(this, 7).invoke()
    }

    /** Back from the quote to the form, as it was, in the place of the quote. */
    fun editConversionRequest() {
        clearError()
        // Replaces the quote's screen, so back from the form does not lead to the old quote.
        replaceTopScreen(Screen.CurrencyConversion)
    }

    /** The request is given up: the form, its quote and its draft go, and a new form opens. */
    fun cancelConversionRequest() {
        clearError()
        resetConversionForm()
        quoteState.value = null
        store.clearDraft("conversion")
        // The conversion form becomes the only screen on the stack, with the form, quote and draft
        // already gone.
        resetScreenStack(Screen.CurrencyConversion)
    }

    fun submitConversionRequest() {
        ViewModelAction(this, 27).invoke()
    }

    /** The requests still to be decided. */
    fun loadConversions() {
        viewModelScope.launch {
            // The busy flag is set around the request; the finally clears it even when the request
            // fails or is cancelled.
            isBusy = true
            try {
                conversionRequestsState.value = api.get("/api/mobile/v1/conversions").optJSONArray("requests")?.toJsonObjectList()
                    ?.map { it.toConversionRequest() }.orEmpty()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                isBusy = false
            }
        }
    }

    /** A request's chat opens: its messages load, and another request's are not shown meanwhile. */
    suspend fun openConversation(id: Long) {
        // Another request's chat is cleared before the load, so its messages never show under this
        // one; the same id keeps what is on show while it reloads.
        if (selectedConversionState.value?.id != id) {
            selectedConversionState.value = null
            conversionMessagesState.value = emptyList()
        }
        isBusy = true
        try {
            loadConversationMessages(id)
        } catch (e: Throwable) {
            handleError(e)
        } finally {
            isBusy = false
        }
    }

    /** The request and its messages; reading them marks the bank's replies read (SyncContinuation carries it). */
    suspend fun loadConversationMessages(id: Long) {
        suspendCoroutineUninterceptedOrReturn<Any?> { loadConversationMessages(this, id, it) }
    }

    private suspend fun fetchConversationMessages(id: Long) {
        // A missing request object makes the selection null; a missing messages array gives an
        // empty list.
        val body = api.get("/api/mobile/v1/conversions/$id")
        selectedConversionState.value = body.optJSONObject("request")?.toConversionRequest()
        conversionMessagesState.value = body.optJSONArray("messages")?.toJsonObjectList()?.map(::parseChatMessage).orEmpty()
    }

    // ---- Loans.

    /** The customer's loans and their applications still to be decided, newest first (loanRefreshCoroutine). */
    val loansState = mutableStateOf(emptyList<LoanItem>())
    val loanApplicationsState = mutableStateOf(emptyList<LoanApplication>())

    /** The decided and cancelled applications of the archive (ArchiveLoader). */
    val applicationsState = mutableStateOf(emptyList<LoanApplication>())

    /** The application on show, kept fresh while it shows (LoanStatusPoller), and why it didn't load. */
    val loanApplicationState = mutableStateOf<JSONObject?>(null)
    val loanApplicationErrorState = mutableStateOf<String?>(null)

    /** The application form (LoanApplicationForm, whose fields LoanScreens.kt names as the submission does). */
    val loanApplyFormState = mutableStateOf(LoanApplicationForm())
    val loanApplyForm: LoanApplicationForm get() = loanApplyFormState.value

    fun resetLoanForm() {
        loanApplyFormState.value = LoanApplicationForm()
    }

    fun openLoans() = loadScreenData(Screen.Loans)

    /** The archive above the loans; it loads as it opens. */
    fun openCreditArchive() {
        pushScreen(Screen.CreditArchive)
        // Pushed first, so loadScreenData loads for CreditArchive, through ArchiveLoader.
        viewModelScope.launch { runCatching { loadScreenData() }.onFailure(::handleError) }
    }

    /** A new application starts from an empty form (LoanStart is its first step). */
    fun applyForLoan() {
        clearError()
        resetLoanForm()
        pushScreen(Screen.LoanStart)
        // After the push, loadScreenData sees LoanStart and runs bootstrap only when no accounts
        // are loaded.
        viewModelScope.launch { runCatching { loadScreenData() }.onFailure(::handleError) }
    }

    /** The application's next step (ViewModelActions: kind 6 opens step 2, kinds 1 to 4 steps 3 to 6). */
    fun continueInlineLoan() {
        // Off an application step the step counts as 1: step 1 runs kind 6, step 3 runs kind 2,
        // and step 5 runs kind 4.
        val step = (currentScreen as? LoanApplyStep)?.step ?: 1
        ViewModelActions(this, if (step == 1) 6 else step - 1).invoke()
    }

    /** The review of the application, its last step. */
    fun reviewInlineLoan() {
        ViewModelActions(this, 4).invoke()
    }

    /**
     * Writes the application into loanApplicationState and a failure's text into
     * loanApplicationErrorState.
     */
    suspend fun loadLoanApplication(id: Long) = app.account.loadLoanApplication(this, id, loanApplicationState, loanApplicationErrorState)

    // ---- Support.

    /** The customer's open support requests, newest first, and the closed ones of the archive. */
    val ticketsState = mutableStateOf(emptyList<SupportTicket>())
    val archivedTicketsState = mutableStateOf(emptyList<SupportTicket>())

    /** The request whose chat is on show, its messages (oldest first) and whether the customer can still write in it. */
    val selectedTicketState = mutableStateOf<SupportTicket?>(null)
    val ticketMessagesState = mutableStateOf(emptyList<ChatMessage>())
    val ticketMessages get() = ticketMessagesState
    val supportMessages get() = ticketMessagesState
    /**
     * False until loadConversation finds an open ticket; closed or missing tickets keep it false.
     */
    val chatEnabledState = mutableStateOf(false)

    /** The files picked for the new request. */
    val attachments = mutableStateListOf<Uri>()
    val supportAttachments get() = attachments
    val supportCategory get() = supportCategoryState.value

    fun getSupportTickets() = ticketsState.value

    /** The subject a new request starts with: the one typed, else the chosen topic. */
    fun defaultSupportSubject() = supportSubjectState.value.ifBlank { supportCategory() }

    fun openSupport() {
        ViewModelAction(this, 26).invoke()
    }

    /** The new request form opens on the draft that saveDrafts left, unless it already holds text. */
    fun restoreSupportDraft() {
        // Text already typed is kept; the draft fills the form only when subject and details are
        // both blank.
        if (supportSubjectState.value.isNotBlank() || supportDetailsState.value.isNotBlank()) return
        val draft = store.loadDraft("support")?.let(::JSONObject) ?: return
        supportCategoryState.value = draft.optString("category")
        supportSubjectState.value = draft.optString("subject")
        supportDetailsState.value = draft.optString("details")
    }

    /** Sends the new request with its files (SupportTicketStep). */
    fun sendRequest() {
        viewModelScope.launch { SupportTicketStep(this@AccountViewModel)(this) }
    }

    fun loadTickets() {
        viewModelScope.launch {
            isBusy = true
            try {
                // mapNotNull drops every entry that parseSupportTicket returns null for.
                ticketsState.value = api.get("/api/mobile/v1/support").optJSONArray("tickets")?.toJsonObjectList()?.mapNotNull(::parseSupportTicket).orEmpty()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                isBusy = false
            }
        }
    }

    /** Opens the chat of a request of either list; a closed request's chat can only be read. */
    fun loadTicket(id: Long) {
        // Open and archived lists are searched together; an id in neither does nothing. A closed
        // ticket runs kind 0, any other status kind 1.
        val ticket = (ticketsState.value + archivedTicketsState.value).firstOrNull { it.id == id } ?: return
        ItemClickAction(this, ticket, if (ticket.status == "closed") 0 else 1).invoke()
    }

    /** The chat on show loads for the first time (SessionPollingCoroutine then refreshes it). */
    suspend fun openTicket(id: Long) {
        // As with conversions, another ticket's chat is cleared first, so its messages never show
        // under this id.
        if (selectedTicketState.value?.id != id) {
            selectedTicketState.value = null
            ticketMessagesState.value = emptyList()
        }
        isBusy = true
        try {
            loadConversation(id)
        } catch (e: Throwable) {
            handleError(e)
        } finally {
            isBusy = false
        }
    }

    /** The chat on show again, a failure dropped (RefreshCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshTicket(id: Long) = coroutineScope { (RefreshCoroutine(id, this@AccountViewModel, null) as suspend CoroutineScope.() -> Unit)(this) }

    /** The chat of request [id] again (LoadStateContinuation carries it). */
    suspend fun loadSupportMessages(id: Long) {
        // The companion's loadSupportMessages runs loadConversation inside a LoadStateContinuation
        // frame.
        suspendCoroutineUninterceptedOrReturn<Any?> { loadSupportMessages(this, id, it) }
    }

    /** The request and its messages; reading them marks the operator's replies read. */
    suspend fun loadConversation(id: Long) {
        // A conversion request's chat, after a message or files were sent to it, loads under the same name.
        if (currentScreen is ConversionChat) return loadConversationMessages(id)
        val body = api.get("/api/mobile/v1/support/$id")
        // A missing ticket object gives null, which also turns the chat input off.
        val ticket = body.optJSONObject("ticket")?.let(::parseSupportTicket)
        selectedTicketState.value = ticket
        // Only a non-null ticket whose status is other than closed lets the customer write.
        chatEnabledState.value = ticket != null && ticket.status != "closed"
        ticketMessagesState.value = body.optJSONArray("messages")?.toJsonObjectList()?.map(::parseChatMessage).orEmpty()
    }

    // ---- Notifications, money alerts and push.

    /** The notification centre's list, newest first. */
    val notificationsState = mutableStateOf(emptyList<BankNotification>())
    val notifications: List<BankNotification> get() = notificationsState.value

    /**
     * Replaces the list. The top bar's badge (the dashboard's notificationsUnread) follows what is
     * still unread, so reading one or all clears it at once rather than at the next bootstrap.
     */
    fun setNotifications(list: List<BankNotification>) {
        notificationsState.value = list
        // With three notifications, one of them read, the badge becomes 2; without a dashboard
        // only the list changes.
        getDashboard()?.let { dashboardState.value = it.copy(notifications = list, notificationsUnread = list.count { n -> !n.isRead }) }
    }

    /** Loads the list (the code names no endpoint for it); [quiet] loads without the busy flag and drops a failure. */
    suspend fun loadNotifications(quiet: Boolean) {
        // A non-quiet load sets the busy flag; runCatching also catches a cancellation, and since
        // userMessageFor gives null for it, handleError then clears the error.
        if (!quiet) setBusy(true)
        runCatching {
            setNotifications(api.get("/api/mobile/v1/notifications").optJSONArray("notifications")?.toJsonObjectList().orEmpty().map { it.toBankNotification() })
        }.onFailure { if (!quiet) handleError(it) }
        // Always reached, because runCatching keeps every failure inside it.
        if (!quiet) setBusy(false)
    }

    suspend fun loadNotificationsSafe() = loadNotifications(quiet = true)

    /** Opens the notification centre (its start loads the list); on it, the list loads again. */
    fun loadNotifications() {
        // On the centre itself ViewModelAction kind 17 loads again; anywhere else ViewModelActions
        // kind 20 opens the centre.
        if (currentScreen == Screen.Notifications) ViewModelAction(this, 17).invoke() else ViewModelActions(this, 20).invoke()
    }

    fun openNotifications() {
        ViewModelAction(this, 1).invoke()
    }

    /** Marks [notification] read, then follows its link (NotificationMarkRead). */
    suspend fun markNotificationRead(notification: BankNotification) = NotificationMarkRead(this, notification)()

    /**
     * Goes through ActionRunnable kind 2 with this view model and the notification.
     */
    fun markAsRead(notification: BankNotification) = ActionRunnable(2, this, notification)()

    fun markNotificationsRead() {
        viewModelScope.launch { performMarkAllRead() }
    }

    /** The money movement alerts; the notification centre's start reads them from the server (MoneyAlertPrefsFetcher). */
    val moneyInAlertsState = mutableStateOf(true)
    /**
     * Both alerts count as on until the server's values are read.
     */
    val moneyOutAlertsState = mutableStateOf(true)

    fun isIncomingMoneyNotificationsEnabled() = moneyInAlertsState.value

    fun isOutgoingMoneyNotificationsEnabled() = moneyOutAlertsState.value

    /** Switches one alert and saves both (FlagToggleAction), returning once the save is done. */
    suspend fun setIncomingMoneyNotificationsEnabled(enabled: Boolean) {
        // The outgoing call passes the two states in swapped order, so the helper always gets the
        // switched alert first and the other second, and kind 0 or 1 tells which one it is.
        coroutineScope { FlagToggleAction(0, this@AccountViewModel, moneyInAlertsState, moneyOutAlertsState, this).invoke(enabled) }
    }

    suspend fun setOutgoingMoneyNotificationsEnabled(enabled: Boolean) {
        coroutineScope { FlagToggleAction(1, this@AccountViewModel, moneyOutAlertsState, moneyInAlertsState, this).invoke(enabled) }
    }

    /**
     * Opens the screen of a push or notification [route] ("home", "transfers", "transactions/12",
     * "support" ...) above the screen on show, and loads its data.
     */
    fun handleDeepLink(route: String) {
        // Trace: /Transactions/12/ is trimmed to transactions/12, split into transactions and 12,
        // and the trailing s is removed, giving TransactionDetail(12); an empty or unknown route
        // gives Home.
        val parts = route.trim().trim('/').lowercase().split('/')
        val id = parts.getOrNull(1)?.toLongOrNull()
        val screen = when (parts[0].removeSuffix("s")) {
            "account" -> if (id != null) AccountDetail(id) else Screen.Accounts
            "transaction" -> if (id != null) TransactionDetail(id) else Screen.History
            "transfer" -> Screen.Transfers
            "conversion" -> Screen.ConversionRequests
            "loan" -> if (id != null) LoanDetail(id) else Screen.Loans
            "support" -> Screen.Support
            "verification" -> Screen.Verification
            else -> Screen.Home
        }
        // The screen is pushed only when it differs from the one on show, but the refresh runs in
        // both cases.
        if (currentScreen != screen) pushScreen(screen)
        viewModelScope.launch { RefreshAllCoroutine(this@AccountViewModel)(this) }
    }

    // ---- Profile and preferences.

    /** The identity data of the user's KYC submission, from the profile; null before one. */
    val kyc = mutableStateOf<JSONObject?>(null)

    /** The display preferences of this device, in uiPrefs beside the balance's. */
    val compactCardsState = mutableStateOf(uiPrefs.getBoolean("compact_cards", false))
    val reduceMotionState = mutableStateOf(uiPrefs.getBoolean("reduce_motion", false))

    /** The settings the server keeps for the user; a choice made on this device comes first. */
    fun applyUserSettings(settings: JSONObject?) {
        if (settings == null) return
        // A choice stored on this device is used; the server's value is only the default when
        // uiPrefs has none.
        compactCardsState.value = uiPrefs.getBoolean("compact_cards", settings.optBoolean("compact_cards"))
        reduceMotionState.value = uiPrefs.getBoolean("reduce_motion", settings.optBoolean("reduce_motion"))
        // Currency order: the device's choice, then the server's, then GBP when neither is set.
        totalCurrencyState.value = uiPrefs.getString("total_currency", null) ?: settings.optString("total_currency", "GBP")
    }

    /** Loads the profile again: the user with their settings, and the KYC data. */
    fun reloadProfile() {
        // Launched, not awaited; ViewModelStartCoroutine loads the user, their settings and the
        // KYC data.
        viewModelScope.launch(block = ViewModelStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun openPersonalInfo() {
        pushScreen(Screen.PersonalInformation)
        // The screen is pushed before the reload, so it shows the old profile until the new one
        // arrives.
        reloadProfile()
    }

    fun openPreferences() {
        ViewModelActions(this, 19).invoke()
    }

    // ---- App update.

    val updateStatusState = mutableStateOf(UpdateState.IDLE)
    val updateStatus: UpdateState get() = updateStatusState.value
    val updateErrorState = mutableStateOf<String?>(null)
    /**
     * A float state for the download's progress, which the install flow writes while it runs.
     */
    val updateProgress = mutableFloatStateOf(0f)
    /**
     * Private, so only setUpdatePromptVisible and persistUpdate change the banner.
     */
    private val updatePromptState = mutableStateOf(false)
    val updatePromptVisible: Boolean get() = updatePromptState.value

    /** Downloads and installs new versions of the app. */
    val installer = AppEnvironment(application, api)
    /**
     * installer is a second AppEnvironment, separate from biometric, built over the same
     * application and api.
     */
    val updater get() = installer

    /** Set while the user is sent to allow installs from this app; MainActivity.onStart then installs. */
    var installPermissionRequested = false
    /**
     * Another name for installPermissionRequested; both read and write the same field.
     */
    var installStarted: Boolean
        get() = installPermissionRequested
        set(value) {
            installPermissionRequested = value
        }

    init {
        // Runs after every property declared above it is set, as Kotlin runs initializers and init
        // blocks in order.
        viewModelScope.launch { startupCoroutine(this) }
    }

    fun getPendingUpdate(): AppUpdateInfo? = updateState.value

    fun availableUpdate(): AppRelease? = getPendingUpdate()?.release

    /**
     * Renamed because the updateStatus property's getter already has the JVM name getUpdateStatus.
     */
    @JvmName("updateStatusNow")
    fun getUpdateStatus() = updateStatus

    fun setUpdateStatus(state: UpdateState) {
        updateStatusState.value = state
    }

    fun setUpdateError(message: String?) {
        updateErrorState.value = message
    }

    fun setUpdatePromptVisible(visible: Boolean) {
        updatePromptState.value = visible
    }

    /** Keeps [update] as the pending release; a release not offered before shows its banner. */
    fun persistUpdate(update: AppUpdateInfo?) {
        // Releases compare by value: the same release offered again leaves the banner as it was,
        // even when it was dismissed; a new release shows it, and null hides it.
        if (update?.release != getPendingUpdate()?.release) setUpdatePromptVisible(update != null)
        updateState.value = update
    }

    /** Asks the server for a newer release; a mandatory one blocks the app until it is installed. ContinuationState carries it and enters it again. */
    suspend fun checkUpdate(): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        val frame = c as? ContinuationState
        // enterFrame receives whether c is a ContinuationState being re-entered (a negative
        // state), its stored result, a factory for a new frame, and the body askForUpdate.
        @Suppress("UNCHECKED_CAST")
        enterFrame(frame != null && frame.state < 0, { frame!!.result }, { ContinuationState(this, c as Continuation<Any?>) }) { askForUpdate() }
    }

    private suspend fun askForUpdate() {
        // A missing release object makes the pending update null, which clears an earlier offer.
        val body = api.get("/api/mobile/v1/app/update")
        val release = body.optJSONObject("release")
        persistUpdate(release?.let {
            AppUpdateInfo(
                AppRelease(it.optLong("versionCode"), it.optString("downloadPath"), it.optLong("fileSize"), it.optString("fileName")),
                body.optBoolean("mandatory"),
                body.optBoolean("configuredMandatory"),
                body.optBoolean("exemptFromMandatory"),
            )
        })
        // persistUpdate runs first, so heldByUpdate already sees the mandatory release, and only
        // ForceUpdate passes the reset.
        if (getPendingUpdate()?.mandatory == true && currentScreen != Screen.ForceUpdate) resetScreenStack(Screen.ForceUpdate)
    }

    /**
     * The dashboard's load in the background (LoadDashboardJob), under the names the screens' own
     * loads call it by when no dashboard is loaded yet (ViewModelInitCoroutine, EnsureLoadedJob ...).
     */
    fun checkForUpdates() {
        // Launched and not awaited: the call returns at once while LoadDashboardJob runs on
        // viewModelScope.
        viewModelScope.launch(block = LoadDashboardJob(this, null))
    }

    /** Hides the banner of an optional release; a mandatory one can't be put off. */
    fun dismissUpdate() {
        // With no pending release mandatory is not false, so nothing changes.
        if (getPendingUpdate()?.mandatory == false) setUpdatePromptVisible(false)
    }

    /**
     * Goes through ClearErrorRef kind 1.
     */
    fun dismissOptionalUpdate() = ClearErrorRef(this, 1)()

    /** Downloads, verifies and installs the pending release (UpdateInstall). */
    fun installUpdate() {
        // Without a pending release nothing is downloaded.
        val update = getPendingUpdate() ?: return
        viewModelScope.launch { installUpdate(this@AccountViewModel, update) }
    }

    // ---- Forms and navigation ----

    /** The push route still to open; ViewModelAction clears it before it sends the user home. */
    @JvmField val deepLinkState = mutableStateOf<String?>(null)

    // ---- Actions, continuations and coroutines ----

    /** Loads what the screen on show displays (the loading coroutines set the busy flag around it); ResolveScreenContinuation carries it and enters it again. */
    suspend fun resolveScreen(): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        val frame = c as? ResolveScreenContinuation
        // The same entry as checkUpdate, but with a ResolveScreenContinuation, whose label decides
        // a re-entry.
        @Suppress("UNCHECKED_CAST")
        enterFrame(frame != null && frame.label < 0, { frame!!.result }, { ResolveScreenContinuation(this, c as Continuation<Any?>) }) { loadScreenData() }
    }

    /** Drops the messages on show: the error, the field errors and the notice. */
    fun reset() {
        setError(null)
        setFieldErrors(emptyMap())
        // setInfo(null) starts no timer; it just clears the notice.
        setInfo(null)
    }

    /** The home's accounts and what the bank offers this customer (LoadingContinuation). */
    suspend fun getAccountModuleEnabled() = bootstrap()

    /** The quote of the conversion form, under the name JsonCheckJob reads. */
    @JvmField val jsonState = quoteState

    /** The loans again, from a retry button (RetryCoroutine). */
    @JvmName("loadLoans")
    fun retryLoans() {
        // Launched from the button, so the call returns before the loans arrive.
        viewModelScope.launch { loadLoans() }
    }

    companion object {
        /**
         * Five wrong codes in a row trigger a lock.
         */
        private const val PIN_ATTEMPTS = 5
        /**
         * The first lock's length in milliseconds; recordPinFailure doubles it per level.
         */
        private const val PIN_LOCK_MS = 30_000L
        const val CHANGE_APP_CODE = "Change app code"
        /**
         * The screens that goPastSignIn leaves for Home or Onboarding; a user on any other screen
         * stays where they are.
         */
        private val SIGNED_OUT_SCREENS = listOf(Screen.Welcome, Screen.SignIn, Screen.PinCreate, Screen.PinUnlock, Screen.Onboarding, Screen.PasswordReset)

        /** The text a failed request shows the user; null when there is nothing to show (a cancelled call). */
        @JvmStatic
        fun userMessageFor(error: Throwable): String? = when (error) {
            is CancellationException -> null
            is ApiException -> runCatching { JSONObject(error.message.orEmpty()).optString("message") }.getOrNull()?.takeIf { it.isNotBlank() }
                ?: "The request failed (${error.code}). Please try again."
            is IOException -> "No connection to the bank. Check your internet connection and try again."
            else -> error.message ?: "Something went wrong. Please try again."
        }

        /**
         * The same text as userMessageFor, under a second name for callers that use it.
         */
        @JvmStatic
        fun describeError(error: Throwable) = userMessageFor(error)

        /**
         * Maps the refreshing flag onto the shared busy flag.
         */
        @JvmStatic
        fun setRefreshing(viewModel: AccountViewModel, refreshing: Boolean) = viewModel.setBusy(refreshing)

        /** The brand's load in its lowered form: AccountLoadContinuation carries it and enters it again with the answer. */
        @JvmStatic
        fun loadBrandConfig(viewModel: AccountViewModel, continuation: Continuation<Any?>): Any? {
            val frame = continuation as? AccountLoadContinuation
            // A frame of this kind with a negative label is re-entered with its result; otherwise
            // a new AccountLoadContinuation wraps the caller's continuation around
            // fetchBrandConfig.
            return enterFrame(frame != null && frame.label < 0, { frame!!.result }, { AccountLoadContinuation(viewModel, continuation) }) { viewModel.fetchBrandConfig() }
        }

        /** The beneficiaries' load in its lowered form: RetryContinuation carries it and enters it again with the answer. */
        @JvmStatic
        fun loadBeneficiaries(viewModel: AccountViewModel, continuation: Continuation<Any?>): Any? {
            val frame = continuation as? RetryContinuation
            // Same pattern with RetryContinuation around fetchBeneficiaries.
            return enterFrame(frame != null && frame.label < 0, { frame!!.result }, { RetryContinuation(viewModel, continuation) }) { viewModel.fetchBeneficiaries() }
        }

        /** The application [id] again (FetchBalanceCoroutine, while LoanStatusPoller runs). */
        @JvmStatic
        suspend fun refresh(viewModel: AccountViewModel, id: Long) = viewModel.loadLoanApplication(id)

        /** A conversion chat's load in its lowered form: SyncContinuation keeps its id and enters it again (with 0) when it ends. */
        @JvmStatic
        fun loadConversationMessages(viewModel: AccountViewModel, id: Long, continuation: Continuation<Any?>): Any? {
            val frame = continuation as? SyncContinuation
            // A new SyncContinuation keeps the conversation id in its conversationId field before
            // the fetch runs.
            return enterFrame(frame != null && frame.label < 0, { frame!!.result }, { SyncContinuation(viewModel, continuation).also { it.conversationId = id } }) {
                viewModel.fetchConversationMessages(id)
            }
        }

        /** The step after the session's load in its lowered form: FetchContinuation carries it and enters it again. */
        @JvmStatic
        fun checkRequiredApps(viewModel: AccountViewModel, continuation: Continuation<Any?>): Any? {
            val frame = continuation as? FetchContinuation
            // Same pattern with FetchContinuation around goPastSignIn.
            return enterFrame(frame != null && frame.label < 0, { frame!!.result }, { FetchContinuation(viewModel, continuation) }) { viewModel.goPastSignIn() }
        }

        /** The screen's load in its lowered form: LoanStateContinuation carries it until it ends and enters it again. */
        @JvmStatic
        fun loadScreenData(viewModel: AccountViewModel, continuation: Continuation<Any?>): Any? {
            // A LoanStateContinuation whose label has its top bit set is a re-entry: its result is
            // checked with throwOnFailure and Unit returned without loading again.
            if (continuation is LoanStateContinuation && continuation.label and Int.MIN_VALUE != 0) return Unit.also { ResultHolder.throwOnFailure(continuation.result) }
            // The load starts with a new frame as its continuation; COROUTINE_SUSPENDED goes back
            // to the caller, any other result becomes Unit.
            val result = suspend { viewModel.loadCurrentScreen() }.startCoroutineUninterceptedOrReturn(LoanStateContinuation(viewModel, continuation))
            return if (result === COROUTINE_SUSPENDED) result else Unit
        }

        @JvmStatic
        suspend fun refreshAll(viewModel: AccountViewModel) = viewModel.refreshAll()

        /** The chat of request [id] again in its lowered form: LoadStateContinuation carries it and enters it again (with 0) when it ends. */
        @JvmStatic
        fun loadSupportMessages(viewModel: AccountViewModel, id: Long, continuation: Continuation<Any?>): Any? {
            val frame = continuation as? LoadStateContinuation
            // Same pattern with LoadStateContinuation around loadConversation, so a conversion
            // chat on show loads its messages instead.
            return enterFrame(frame != null && frame.label < 0, { frame!!.result }, { LoadStateContinuation(viewModel, continuation) }) { viewModel.loadConversation(id) }
        }
    }

    // ---- Home (DashboardHandler, AccountItems ...) ----

    fun openSecurity() {
        // Goes through ViewModelAction kind 9.
        ViewModelAction(this, 9).invoke()
    }

    /** The files picked for the new support request, as DashboardHandler's picker sets them. */
    val pendingUris get() = attachments

    /** The dashboard's latest update: the notifications. */
    fun openLatestUpdate() {
        // Goes through EventDispatchAction kind 3.
        EventDispatchAction(this, 3).invoke()
    }

    /** The review's Continue: the request is sent. */
    fun continueFromReview() {
        // Goes through ViewModelActions kind 10.
        ViewModelActions(this, 10).invoke()
    }

    // ---- Lists ----

    /** Watches loan application [id] (LoanStatusPoller) until the caller's scope ends (PollingCoroutine). */
    suspend fun poll(id: Long) = coroutineScope { LoanStatusPoller(id, this@AccountViewModel).poll(this) }

    // ---- Survey lists (SurveyListContent) ----

    /** The rows of EntryListContent, and those it lists under its second header, as the server's JSON gives them. */
    val entries = mutableStateOf<List<JSONObject>>(emptyList())
    /**
     * The rows under the second header, in the same raw JSON form as entries.
     */
    val secondaryEntries = mutableStateOf<List<JSONObject>>(emptyList())
}

/** How the app is drawn for this bank: the accent of its logo and the customer's avatar. */
data class Appearance(val accentColor: Color)
