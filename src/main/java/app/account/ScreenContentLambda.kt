/*
 * Draws one piece of account-screen UI with Compose, chosen by switchId, from three untyped
 * constructor values that each branch casts. Cases 0, 2 and 4 remember a CallbackAdapter built
 * from an AccountViewModel, a second object and a MutableState. The adapter is rebuilt when either
 * object changes and is passed to P0.o1_2.g with a fixed label. Case 1 does the same for a
 * six-character code, and case 3 sets up a back-camera capture. Any other id routes the whole
 * screen from the view model's current Screen, with an optional overlay or dialog.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The second constructor parameter is thirdArg and the third is secondArg, so positional calls
 * fill them in that crossed order.
 */
class ScreenContentLambda(val firstArg: Any?, val thirdArg: Any?, val secondArg: Any?, val switchId: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Maps onCodeChange to firstArg, secondState to thirdArg and codeState to secondArg, and fixes
     * switchId at 1, the code branch.
     */
    constructor(onCodeChange: Function1<*, *>, codeState: MutableState<Any?>, secondState: MutableState<Any?>) : this(onCodeChange, secondState, codeState, 1)

    /**
     * p1 is the Composer and p2 is the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?) = renderScreen(p1, p2)
    private fun renderScreen(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (switchId) {
            0 -> {
                composer.startReplaceGroup(-1746271574)
                val vm = firstArg as AccountViewModel
                // The view model is compared with changed, by equality, while the beneficiary uses
                // changedInstance, by identity.
                val vmChanged = composer.changed(vm)
                val beneficiary = thirdArg as Beneficiary
                val changed = vmChanged or composer.changedInstance(beneficiary)
                var onClickStart = composer.rememberedValue()
                // The adapter is rebuilt only when the view model or the beneficiary changed, or
                // when the stored slot still holds the Composer.Empty marker. Otherwise the stored
                // object is reused.
                if (changed || onClickStart === Composer.Empty) {
                    onClickStart = CallbackAdapter(vm, beneficiary, secondArg as MutableState<Any?>, 1)
                    composer.updateRememberedValue(onClickStart)
                }
                composer.endReplaceGroup()
                P0.o1_2.g(onClickStart as Function0<Unit>, null, false, null, null, null, SharedContents.buttonLabel, composer, 805306368, 510)
            }
            1 -> {
                composer.startReplaceGroup(-1746271574)
                val onCodeChange = firstArg as Function1<*, *>
                // Only the callback's identity keys this group, so a new verifiedState or thirdArg
                // state on its own does not rebuild onSubmit.
                val changed = composer.changedInstance(onCodeChange)
                var onSubmit = composer.rememberedValue()
                val verifiedState = secondArg as MutableState<Any?>
                if (changed || onSubmit === Composer.Empty) {
                    onSubmit = CallbackAdapter(onCodeChange, verifiedState, thirdArg as MutableState<Any?>, 2)
                    composer.updateRememberedValue(onSubmit)
                }
                composer.endReplaceGroup()
                val value = verifiedState.value
                // Exactly six characters are required: "12345" gives false and "123456" gives
                // true. The cast throws if the state holds a non-String value.
                val isValid = ((value as String).length == 6)
                // isValid goes in the position where cases 0, 2 and 4 pass false.
                P0.o1_2.g(onSubmit as Function0<Unit>, null, isValid, null, null, null, DialogTokens.buttonLabel, composer, 805306368, 506)
            }
            2 -> {
                composer.startReplaceGroup(-1746271574)
                val vm = firstArg as AccountViewModel
                val vmChanged = composer.changed(vm)
                val state = thirdArg as LoanApplication
                val changed = vmChanged or composer.changedInstance(state)
                var loanSubmitAction = composer.rememberedValue()
                if (changed || loanSubmitAction === Composer.Empty) {
                    loanSubmitAction = CallbackAdapter(vm, state, secondArg as MutableState<Any?>, 5)
                    composer.updateRememberedValue(loanSubmitAction)
                }
                composer.endReplaceGroup()
                P0.o1_2.g(loanSubmitAction as Function0<Unit>, null, false, null, null, null, LoanButtonContent.buttonLabel, composer, 805306368, 510)
            }
            3 -> {
                val camera = androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
                composer.startReplaceGroup(5004770)
                // No key is checked, so ValueResetAction is built once per slot and keeps the
                // first phase state even if secondArg later changes.
                var onCapture = composer.rememberedValue()
                val empty = Composer.Empty
                val phase = secondArg as MutableState<Any?>
                if (onCapture === empty) {
                    onCapture = ValueResetAction(phase, 4)
                    composer.updateRememberedValue(onCapture)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val onResult = thirdArg as Function1<*, *>
                val resultChanged = composer.changedInstance(onResult)
                var onProceed = composer.rememberedValue()
                if (resultChanged || onProceed === empty) {
                    // phase is cast unchecked to MutableState<Boolean>, so a non-Boolean value is
                    // only caught where it is read.
                    onProceed = CaptureCallback(onResult as Function1<Any, Unit>, phase as androidx.compose.runtime.MutableState<Boolean>, 1)
                    composer.updateRememberedValue(onProceed)
                }
                composer.endReplaceGroup()
                // In this branch firstArg must be a String, or the cast throws.
                AccountUiUtils.CameraCaptureScreen(firstArg as String, camera, false, "Keep all four edges inside the frame and avoid glare.", onCapture as Function0<Unit>, onProceed as Function1<Any?, Unit>, composer, 28032)
            }
            4 -> {
                composer.startReplaceGroup(-1746271574)
                val vm = firstArg as AccountViewModel
                val vmChanged = composer.changed(vm)
                // Here thirdArg must be a MobileSession, and it is compared by identity alongside
                // the view model.
                val onDismiss = thirdArg as MobileSession
                val changed = vmChanged or composer.changedInstance(onDismiss)
                var onDismissRequest = composer.rememberedValue()
                if (changed || onDismissRequest === Composer.Empty) {
                    onDismissRequest = CallbackAdapter(vm, onDismiss, secondArg as MutableState<Any?>, 8)
                    composer.updateRememberedValue(onDismissRequest)
                }
                composer.endReplaceGroup()
                P0.o1_2.g(onDismissRequest as Function0<Unit>, null, false, null, null, null, SettingsLambdaCache.buttonLabel, composer, 805306368, 510)
            }
            else -> {
                val vm2 = firstArg as AccountViewModel
                // The current screen is read once per pass and serves both as a key for the
                // remembered lambda and for the routing below.
                val uiState2 = vm2.currentScreen()
                composer.startReplaceGroup(-1224400529)
                val uiStateChanged = composer.changed(uiState2)
                val user = thirdArg as String?
                val activity = secondArg as Function0<*>
                // Kotlin's or does not short-circuit, so every changed and changedInstance call
                // runs and records its key. A change in any one of the screen, user, view model or
                // function rebuilds the lambda.
                val changed = uiStateChanged or composer.changedInstance(user) or composer.changed(vm2) or composer.changedInstance(activity)
                var qrHandle = composer.rememberedValue()
                if (changed || qrHandle === Composer.Empty) {
                    qrHandle = SaveStepSuspendLambda(uiState2, thirdArg as String?, vm2, secondArg as Function0<*>, null)
                    composer.updateRememberedValue(qrHandle)
                }
                composer.endReplaceGroup()
                S0.b_2.f(user, uiState2, qrHandle as Function2<*, *, *>, composer)
                // overlay() may return null, and then neither OverlayScreen nor OverlayDialog is
                // drawn.
                val redirectLink = vm2.overlay()
                // A full-screen overlay replaces the routed screen
                if (redirectLink != null && redirectLink.fullScreen) {
                    composer.startReplaceGroup(1699732205)
                    AccountUiUtils.OverlayScreen(vm2, redirectLink, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Each composer.startReplaceGroup here is closed by exactly one composer.endReplaceGroup(). This outer
                    // group stays open until after the dialog check.
                    composer.startReplaceGroup(1699818850)
                    // Each branch opens a group with its own key, so switching screens discards
                    // the previous screen's remembered state instead of matching it to the new
                    // one.
                    if (uiState2 == Screen.Welcome) {
                        composer.startReplaceGroup(2133043859)
                        AccountUiUtils.WelcomeContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.SignIn) {
                        composer.startReplaceGroup(2133045883)
                        AccountUiUtils.SignInContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.PinUnlock) {
                        composer.startReplaceGroup(2133048032)
                        // PinUnlock and PinCreate share PinContent and differ only in the false or
                        // true second argument.
                        AccountUiUtils.PinContent(vm2, false, composer, 48)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.PinCreate) {
                        composer.startReplaceGroup(2133050303)
                        AccountUiUtils.PinContent(vm2, true, composer, 48)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.DocumentCapture) {
                        composer.startReplaceGroup(2133052567)
                        AccountUiUtils.DocumentContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.LivenessCapture) {
                        composer.startReplaceGroup(2133054781)
                        AccountUiUtils.LivenessContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.AccountOpening) {
                        composer.startReplaceGroup(2133057148)
                        AccountUiUtils.AccountOpeningContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 == Screen.LoanStart) {
                        composer.startReplaceGroup(2133059451)
                        AccountUiUtils.LoanContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (uiState2 is ResultScreen) {
                        composer.startReplaceGroup(2133061927)
                        AccountUiUtils.ResultContent(vm2, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2133063962)
                        // Any screen not listed above falls back to GenericScreenContent, which is
                        // given the screen itself.
                        AccountUiUtils.GenericScreenContent(vm2, uiState2, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // The dialog is drawn after the routed screen, and only when an overlay exists
                    // that is not full-screen and dialogVisible holds true. The cast throws if
                    // dialogVisible holds a non-Boolean value.
                    if (redirectLink != null && vm2.dialogVisible.value as Boolean) {
                        AccountUiUtils.OverlayDialog(vm2, redirectLink, composer, 0)
                    }
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
