package app.account

/** What a confirming callback receives (CallbackAction's kinds past 1): the user confirmed. */
object ConfirmEvent
