package app.account

/**
 * A screen of the app, the value the view model's screen stack holds. The step and detail screens
 * are the given classes (KycStep, TransferStep, LoanDetail ...); the route values that other files
 * name under other names are these.
 */
interface Screen : TransferPhase {
    // Before sign-in. SignIn takes the email and password; PinCreate sets the 6-digit code of a
    // session that has none (the code is entered twice) and PinUnlock asks for it.
    object Welcome : Screen
    object SignIn : Screen
    object PinCreate : Screen
    object PinUnlock : Screen
    object Onboarding : Screen
    object PasswordReset : Screen
    object ForceUpdate : Screen

    // Full-screen steps drawn without the navigation shell.
    object DocumentCapture : Screen
    object LivenessCapture : Screen
    object AccountOpening : Screen
    object LoanStart : Screen

    object Home : Screen
    object Accounts : Screen
    typealias AccountDetail = app.account.AccountDetail
    object History : Screen
    typealias TransactionDetail = app.account.TransactionDetail
    data class Titled(val title: String) : Screen
    object Transfers : Screen
    object Beneficiaries : Screen
    data class BeneficiaryForm(val beneficiary: Beneficiary?) : Screen
    typealias NewTransfer = TransferStep
    object TransferDetail : Screen
    typealias OpenAccount = OpenAccountStep
    object AccountRequest : Screen
    object CurrencyConversion : Screen
    object QuotePreview : Screen
    object ConversionRequests : Screen
    object ConversionArchive : Screen
    typealias ConversionRequest = ConversionChat
    object Loans : Screen
    object CreditArchive : Screen
    typealias LoanDetail = app.account.LoanDetail
    typealias LoanApplication = LoanApplicationDetail
    typealias CreditApplication = LoanApplyStep
    object Support : Screen
    object SupportArchive : Screen
    object NewSupportRequest : Screen
    object NewSupportTopic : Screen
    object NewSupportMessage : Screen
    typealias SupportRequest = SupportChat
    object Notifications : Screen
    object Profile : Screen
    object PersonalInformation : Screen
    object Security : Screen
    object DevicesAndSessions : Screen
    object Preferences : Screen
    object Legal : Screen
    object Verification : Screen
    typealias IdentityVerification = KycStep

    // Names the files give the same screens.
    typealias Login = PinCreate
}

/** A screen drawn over the screen it was opened from; a full-screen one replaces it. */
interface ScreenOverlay : Screen {
    val fullScreen: Boolean get() = true
}

/** A screen that shows the outcome of a request, drawn by AccountUiUtils.ResultContent. */
interface ResultScreen : Screen {
    object Transfer : ResultScreen
    object ConversionSuccess : ResultScreen
}

/** The nav items and other lists of screens. */
typealias CardListItem = Screen

typealias WelcomeScreen = Screen.Welcome
typealias WelcomeDestination = Screen.Welcome
typealias SignInScreen = Screen.SignIn
typealias Login = Screen.SignIn
typealias ActivationDestination = Screen.SignIn
typealias PinSetupScreen = Screen.PinUnlock
typealias PinLoginDestination = Screen.PinUnlock
typealias PinConfirmScreen = Screen.PinCreate
typealias PinCreationDestination = Screen.PinCreate
typealias LoginDestination = Screen.PinCreate
typealias LoginScreen = Screen.PinCreate
typealias SplashDestination = Screen.Onboarding
typealias PasswordRecoveryDestination = Screen.PasswordReset
typealias DocumentScreen = Screen.DocumentCapture
typealias LivenessScreen = Screen.LivenessCapture
typealias AccountOpeningScreen = Screen.AccountOpening
typealias LoanScreen = Screen.LoanStart
typealias DashboardScreen = Screen.Home
typealias StartScreen = Screen.Home
typealias InitialScreen = Screen.Home
typealias NoLoanResult = Screen.Loans
typealias SupportScreen = Screen.Support
typealias TicketScreen = SupportChat
typealias SupportChatItem = SupportChat
typealias TransferResultScreen = ResultScreen.Transfer
typealias ConversionSuccessEvent = ResultScreen.ConversionSuccess

object ScreenDestination {
    typealias ConversionSuccess = ResultScreen.ConversionSuccess
}

/** MainActivity's names for the screens. */
object AppScreen {
    typealias Welcome = Screen.Welcome
    typealias ContactBank = Screen.SignIn
    typealias SignIn = Screen.SignIn
    typealias SecurityNotice = Screen.PinUnlock
    typealias Onboarding = Screen.Onboarding
    typealias PasswordReset = Screen.PasswordReset
    typealias ForceUpdate = Screen.ForceUpdate
    typealias RegistrationStep = app.account.RegistrationStep
}
