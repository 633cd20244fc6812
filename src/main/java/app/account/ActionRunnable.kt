/*
 * Bundles UI callbacks and an HTTP/2 frame-reading loop into one function object. Each instance
 * keeps an integer kind and two untyped arguments, and invoke casts them to what that kind's
 * branch expects. Kinds 0 to 11 push screens, write MutableStates, remove Uris or call a string
 * callback. Kind 12, built by the secondary constructor, reads frames until they stop and then
 * shuts the connection down. Arguments of the wrong type throw ClassCastException.
 */
package app.account

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import java.io.IOException

/** Click and background actions, selected by [kind]. */
internal class ActionRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    /** Reads HTTP/2 frames from [reader] and closes [connection] when reading stops. */
    constructor(connection: Http2Connection, reader: Http2Reader) : this(12, reader, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // There is no range check on kind: every value other than 0 to 11 falls to the else
        // branch, which expects a reader and a connection.
        when (kind) {
            0 -> {
                val conversionData = second as ConversionRequest
                val title = if (conversionData.publicReference.isBlank()) "Conversion" else conversionData.publicReference
                (first as AccountViewModel).pushScreen(ConversionChat(conversionData.id, title, true))
            }

            1 -> {
                (first as AccountViewModel).pushScreen(AccountDetail((second as BankAccount).id))
            }

            2 -> {
                val viewModel = first as AccountViewModel
                val item = second as BankNotification
                // Runs in viewModelScope because markNotificationRead suspends, so the click
                // returns at once and the job is cancelled along with the view model.
                viewModel.viewModelScope.launch { viewModel.markNotificationRead(item) }
            }

            // Kinds 3, 8 and 9 reverse the usual order: first is the new value and second is the
            // state that receives it.
            3 -> {
                (second as MutableState<Beneficiary>).value = first as Beneficiary
            }

            4 -> {
                (first as LoanApplicationForm).documents.remove(second as Uri)
            }

            5 -> {
                (first as AccountViewModel).pushScreen(LoanDetail((second as LoanItem).id))
            }

            6 -> {
                (first as (String) -> Unit)(second as String)
            }

            7 -> {
                (first as AccountViewModel).pushScreen(TransactionDetail((second as BankTransaction).id))
            }

            8 -> {
                (second as MutableState<LoanApplication>).value = first as LoanApplication
            }

            9 -> {
                (second as MutableState<MobileSession>).value = first as MobileSession
            }

            10 -> {
                (first as AccountViewModel).attachments.remove(second as Uri)
            }

            11 -> {
                (first as AccountViewModel).supportCategoryState.value = second as String
            }

            else -> {
                val connection = second as Http2Connection
                val reader = first as Http2Reader
                try {
                    // The first frame is read with the preface flag set; a false result is turned
                    // into an IOException so it takes the same close path as a read error.
                    if (!reader.nextFrame(true, connection.readerRunnable)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.nextFrame(false, connection.readerRunnable)) {
                    }
                } catch (e: IOException) {
                    // I/O failures close with code 2 and are swallowed, other throwables close
                    // with 3 and are rethrown, and a clean end of frames closes with 1.
                    connection.close(2, 2, e)
                    reader.closeQuietly()
                    return
                } catch (e: Throwable) {
                    connection.close(3, 3, null)
                    reader.closeQuietly()
                    throw e
                }
                connection.close(1, 9, null)
                reader.closeQuietly()
            }
        }
    }
}

/**
 * Ends the connection when its frames stop (kind 12): [connectionCode] (ErrorCode's position from
 * 1) goes to the peer, then the connection and its streams close.
 */
private fun Http2Connection.close(connectionCode: Int, @Suppress("UNUSED_PARAMETER") streamCode: Int, @Suppress("UNUSED_PARAMETER") cause: IOException?) {
    // connectionCode counts from 1, so 2 selects entries[1]; 0 or a value above the entry count
    // throws IndexOutOfBoundsException.
    shutdown(ErrorCode.entries[connectionCode - 1])
    close()
}
