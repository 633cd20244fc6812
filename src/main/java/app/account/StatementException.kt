package app.account

/**
 * Carries a numeric errorCode and a string code; message may be null.
 */
internal class StatementException(
    val errorCode: Int,
    val code: String,
    message: String?
) : Exception(message)
