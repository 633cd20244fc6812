package app.account

/** The settings screens' composable contents. */
object SettingsLambdaCache {
    /** The confirm button of a device session's sign-out dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Sign out")
}
