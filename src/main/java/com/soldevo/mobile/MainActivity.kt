/*
 * Hosts the Compose UI and ties the signed-in session to how long the app spends in the
 * background. onCreate and onNewIntent copy the "push_route" extra into the observable pushRoute,
 * so AppRoot recomposes with the new route. When the app leaves for real, onStop writes a
 * "background_at" time into the store's preferences and cancels the polling job. onStart reads the
 * elapsed time back through SessionStore.backgroundElapsedMillis and then signs out, locks, or
 * restarts refresh and polling. onStart also resumes a pending APK install once install permission
 * has been granted. All of this state lives in the AccountViewModel.
 */
package com.soldevo.mobile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.FormState
import app.account.RegistrationStep
import app.account.Screen
import app.account.UpdateState
import app.account.refreshAccounts
import app.session.SessionStore
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity() {
    /**
     * viewModel reads through this same Lazy, so both give the one activity-scoped
     * AccountViewModel.
     */
    @JvmField val viewModelDelegate = viewModels<AccountViewModel>()
    private val viewModel by viewModelDelegate
    /**
     * Compose state, so any write here, including one from onNewIntent, recomposes AppRoot. It is
     * null when the activity was started without the extra.
     */
    @JvmField val pushRoute = mutableStateOf<String?>(null)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushRoute.value = intent?.getStringExtra("push_route")
        setContent {
            val route by pushRoute
            AppRoot(viewModel, route)
        }
    }

    override fun onStart() {
        super.onStart()
        val store = viewModel.store
        // Without a session token, neither the install resume nor the timeout checks run.
        if (store.sessionToken() != null) {
            // Continue a pending update once the user has allowed installs from this app
            if (viewModel.installPermissionRequested) {
                val installer = viewModel.installer
                if (installer.application.packageManager.canRequestPackageInstalls()) {
                    val update = viewModel.availableUpdate()
                    val file = if (update != null) installer.apkFile(update.fileName) else null
                    // The flag is cleared before the install attempt, so a later onStart does not
                    // retry, even when the file is null or the installer throws.
                    viewModel.installPermissionRequested = false
                    if (file != null) {
                        viewModel.setUpdateStatus(UpdateState.INSTALLING)
                        // Any exception from installApk becomes FAILED plus a message. A normal
                        // return leaves the status at INSTALLING.
                        if (runCatching { installer.installApk(file) }.exceptionOrNull() != null) {
                            viewModel.setUpdateStatus(UpdateState.FAILED)
                            viewModel.setUpdateError("Could not open the Android installer.")
                        }
                    }
                }
            }
            val elapsed = SessionStore.backgroundElapsedMillis(store)
            // When there is no elapsed value, no branch runs and polling is not restarted here.
            if (elapsed != null) {
                // The limits are checked from largest to smallest. For example, 400000 ms passes
                // the second test but not this one and locks the session, while 200000 ms falls
                // through to the third branch.
                if (elapsed > 172800000L) {
                    // Away for more than 48 hours: sign out
                    viewModel.downloadJob?.cancel()
                    viewModel.downloadJob = null
                    store.clearSession()
                    viewModel.userState.value = null
                    viewModel.setFormState(FormState())
                    viewModel.setAccounts(emptyList())
                    viewModel.pushScreen(Screen.SignIn)
                    viewModel.setInfo("For your security, please sign in again after 48 hours of inactivity.")
                } else if (elapsed > 300000L) {
                    // Away for more than 5 minutes: lock the session
                    viewModel.downloadJob?.cancel()
                    viewModel.downloadJob = null
                    // Unlike sign-out, this keeps the session token. The user goes to PinUnlock
                    // only if the store has a security notice, and to SignIn otherwise.
                    viewModel.pushScreen(if (store.hasSecurityNotice()) Screen.PinUnlock else Screen.SignIn)
                } else if (viewModel.currentScreen != Screen.ForceUpdate) {
                    store.touchSession()
                    // Accounts are refreshed and polling is restarted only on screens past
                    // authentication. Registration steps are left out by type.
                    if (viewModel.currentScreen !in listOf(
                            Screen.SignIn,
                            Screen.PinUnlock,
                            Screen.Welcome,
                            Screen.Onboarding,
                            Screen.PasswordReset
                        ) && viewModel.currentScreen !is RegistrationStep
                    ) {
                        viewModel.viewModelScope.launch { viewModel.refreshAccounts() }
                        viewModel.downloadJob?.cancel()
                        // The old job is cancelled first, so downloadJob holds a single polling
                        // loop.
                        viewModel.downloadJob = viewModel.viewModelScope.launch { viewModel.realtimePollingLoop() }
                    }
                }
            }
        }
    }

    override fun onStop() {
        // Configuration changes such as rotation skip all of this. No timestamp is written and
        // polling keeps running.
        if (!isChangingConfigurations) {
                viewModel.clearDrafts()
                val store = viewModel.store
                if (store.sessionToken() != null) {
                    // Leaving from the PIN unlock or ForceUpdate records no background timestamp.
                    if (viewModel.currentScreen !in listOf(Screen.PinUnlock, Screen.ForceUpdate)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (store.sessionToken() != null) {
                            store.prefs.edit().putLong("background_at", currentTimeMillis).apply()
                        }
                    }
                    // Polling stops on every real exit that has a session, including exits from
                    // PinUnlock and ForceUpdate.
                    viewModel.downloadJob?.cancel(); viewModel.downloadJob = null
                }
        }
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one rather than the launch intent.
        setIntent(intent)
        pushRoute.value = intent.getStringExtra("push_route")
    }

}
