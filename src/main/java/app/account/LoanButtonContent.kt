package app.account

/** The loan application's button contents. */
object LoanButtonContent {
    /** The confirm button of an application's cancellation dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Cancel application")
}
