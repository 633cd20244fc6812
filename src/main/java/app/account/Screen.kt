/*
 * Defines the values the screen stack holds. Most screens are objects, so each has a single
 * instance and compares by identity. Titled and BeneficiaryForm are data classes, equal when their
 * fields are equal, so two BeneficiaryForm(null) screens are equal. Every Screen is also a
 * TransferPhase.
 */
package app.account

/**
 * A screen of the app, the value the view model's screen stack holds. The step and detail screens
 * are classes of their own (KycStep, TransferStep, LoanDetail ...).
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
    object History : Screen
    /**
     * Equal for equal titles, so two Titled screens with the same title cannot be told apart.
     */
    data class Titled(val title: String) : Screen
    object Transfers : Screen
    object Beneficiaries : Screen
    /**
     * The beneficiary may be null. Equality compares it, so forms for different beneficiaries are
     * different screens.
     */
    data class BeneficiaryForm(val beneficiary: Beneficiary?) : Screen
    object TransferDetail : Screen
    object AccountRequest : Screen
    object CurrencyConversion : Screen
    object QuotePreview : Screen
    object ConversionRequests : Screen
    object ConversionArchive : Screen
    object Loans : Screen
    object CreditArchive : Screen
    object Support : Screen
    object SupportArchive : Screen
    object NewSupportRequest : Screen
    object NewSupportTopic : Screen
    object NewSupportMessage : Screen
    object Notifications : Screen
    object Profile : Screen
    object PersonalInformation : Screen
    object Security : Screen
    object DevicesAndSessions : Screen
    object Preferences : Screen
    object Legal : Screen
    object Verification : Screen
}

/** A screen drawn over the screen it was opened from; a full-screen one replaces it. */
interface ScreenOverlay : Screen {
    /**
     * Defaults to true, so an overlay is drawn over its opener only when its type overrides this
     * with false.
     */
    val fullScreen: Boolean get() = true
}

/** A screen that shows the outcome of a request, drawn by AccountUiUtils.ResultContent. */
interface ResultScreen : Screen {
    object Transfer : ResultScreen
    object ConversionSuccess : ResultScreen
}
