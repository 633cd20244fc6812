/*
 * An exception that carries a numeric error code and a text code beside its message.
 */
package app.account

internal class ApiException(
    val errorCode: Int,
    val code: String,
    message: String?
) : Exception(message)
