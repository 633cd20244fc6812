package app.account

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import app.camera.AppEnvironment
import app.session.AppController
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/** The app's view model: the session, the screen stack and what the screens show. */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /** The encrypted session store. */
    val store = AppController(application)
    val api = ApiClient(application, store)

    /** Downloads and installs new versions of the app. */
    val installer = AppEnvironment(application)
    var installPermissionRequested = false
    var downloadJob: Job? = null
    val userState = mutableStateOf<BankUser?>(null)
    val accountsState = mutableStateOf(emptyList<BankAccount>())
    val formState = mutableStateOf(FormState())
    val signInNoticeState = mutableStateOf<String?>(null)
    val errorState = mutableStateOf<String?>(null)
    val updateState = mutableStateOf(UpdateState.IDLE)
    val updateErrorState = mutableStateOf<String?>(null)
    val serverVersion = mutableStateOf("")
    private val pendingUpdateState = mutableStateOf<AppUpdateInfo?>(null)

    /** The screen stack; the last screen is the one on show. */
    private val screens = mutableStateListOf<Screen>(Screen.Welcome)
    val currentScreen: Screen get() = screens.last()

    fun navigateTo(screen: Screen) {
        screens.add(screen)
    }

    fun resetScreenStack(screen: Screen) {
        screens.clear()
        screens.add(screen)
    }

    fun setAccounts(accounts: List<BankAccount>) {
        accountsState.value = accounts
    }

    fun setFormState(form: FormState) {
        formState.value = form
    }

    fun setSignInNotice(notice: String?) {
        signInNoticeState.value = notice
    }

    fun setError(message: String?) {
        errorState.value = message
    }

    fun setUpdateState(state: UpdateState) {
        updateState.value = state
    }

    fun setUpdateError(message: String?) {
        updateErrorState.value = message
    }

    fun getPendingUpdate(): AppUpdateInfo? = pendingUpdateState.value

    fun availableUpdate(): AppRelease? = getPendingUpdate()?.release

    /** Asks the server for a newer release; a mandatory one blocks the app until it is installed. */
    suspend fun checkUpdate() {
        val body = api.get("/api/mobile/v1/app/update")
        val release = body.optJSONObject("release")
        pendingUpdateState.value = release?.let {
            AppUpdateInfo(
                AppRelease(it.optLong("versionCode"), it.optString("downloadPath"), it.optLong("fileSize"), it.optString("fileName")),
                body.optBoolean("mandatory"),
                body.optBoolean("configuredMandatory"),
                body.optBoolean("exemptFromMandatory"),
            )
        }
        if (getPendingUpdate()?.mandatory == true && currentScreen != Screen.ForceUpdate) resetScreenStack(Screen.ForceUpdate)
    }

    /** After the session loads: a user still on a sign-in screen goes on to the home screen. */
    suspend fun checkRequiredApps() {
        if (currentScreen in SIGNED_OUT_SCREENS) resetScreenStack(Screen.Home)
    }

    /** Loads again what the screen on show displays. */
    suspend fun loadScreenData() {
        checkRequiredApps()
    }

    /** A rejected session signs the user out; any other failure shows its message. */
    fun handleSessionError(error: Throwable) {
        if (error is ApiException && error.errorCode == 401) {
            store.clearSession()
            userState.value = null
            resetScreenStack(Screen.ContactBank)
            setSignInNotice("Your session has ended. Please sign in again.")
        } else {
            setError(error.message ?: "Something went wrong. Please try again.")
        }
    }

    suspend fun realtimePollingLoop() = coroutineScope { realtimePollLoop(this) }

    /** Unsent message drafts are not kept once the app leaves the screen. */
    fun clearDrafts() {
        store.clearDraft("support")
        store.clearDraft("conversion")
    }

    private companion object {
        val SIGNED_OUT_SCREENS = listOf(Screen.Welcome, Screen.ContactBank, Screen.SignIn, Screen.SecurityNotice, Screen.Onboarding, Screen.PasswordReset)
    }
}

/** The name most files give the view model. */
typealias AppViewModel = AccountViewModel
