package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Tells the server about the logout, then clears all local session and form state. */
internal suspend fun AccountViewModel.performLogout() {
    // A failed server call is ignored; local state is cleared regardless.
    runCatching { api.post("/api/mobile/v1/auth/logout") }
    // The download job is cancelled and cleared before any state is reset.
    downloadJob?.cancel()
    downloadJob = null
    store.clearSession()
    persistUpdate(null)
    resetKycForm()
    resetLoanForm()
    resetOpenAccountForm()
    supportCategoryState.value = ""
    supportSubjectState.value = ""
    supportDetailsState.value = ""
    attachments.clear()
    // The saved support draft is removed after its in-memory fields are emptied.
    store.clearDraft("support")
    conversionForm.amountState.value = 0L
    conversionForm.rateState.value = 0L
    conversionForm.nameState.value = ""
    selectedTicketState.value = null
    store.clearDraft("conversion")
    resetConversionForm()
    selectedConversionState.value = null
    transfersState.value = null
    openAccountRequestState.value = null
    chatEnabledState.value = false
    setNotifications(emptyList())
    beneficiariesState.value = emptyList()
    transactionsState.value = emptyList()
    setUser(BankUser())
    biometricEnabledState.value = false
    updateState.value = null
    setUpdatePromptVisible(false)
    setUpdateStatus(UpdateState.IDLE)
    setUpdateError(null)
    installStarted = false
    setError(null)
    setInfo(null)
    setFieldErrors(emptyMap())
    // Navigation to sign-in comes last, after every field above has been reset.
    pushScreen(Screen.SignIn)
}

/** Sign-out from the top bar, the profile and a closed account's card. */
fun AccountViewModel.signOut() {
    viewModelScope.launch { performLogout() }
}
