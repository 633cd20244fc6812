package app.account

/** Shared composable contents of the app's buttons and lists. */
object DefaultStyle {
    /** The confirm button of the beneficiary's removal dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Remove")
}
