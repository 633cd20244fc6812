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
}

/** MainActivity's names for the screens. */
object AppScreen {
    typealias Welcome = Screen.Welcome
    typealias ContactBank = Screen.ContactBank
    typealias SignIn = Screen.SignIn
    typealias SecurityNotice = Screen.SecurityNotice
    typealias Onboarding = Screen.Onboarding
    typealias PasswordReset = Screen.PasswordReset
    typealias ForceUpdate = Screen.ForceUpdate
    typealias RegistrationStep = app.account.RegistrationStep
}
