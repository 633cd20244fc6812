package app.account

/**
 * A screen of the app, the value the view model's screen stack holds. The route values that other
 * files name under other names are these.
 */
interface Screen : TransferPhase {
    object Welcome : Screen
    object ContactBank : Screen
    object SignIn : Screen
    object SecurityNotice : Screen
    object Onboarding : Screen
    object PasswordReset : Screen
    object ForceUpdate : Screen
    object Home : Screen
    typealias RegistrationStep = app.account.RegistrationStep
}

/** MainActivity's name for [Screen]. */
typealias AppScreen = Screen
