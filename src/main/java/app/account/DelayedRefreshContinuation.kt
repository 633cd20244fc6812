/*
 * Waits 180 milliseconds, then asks the requester to bring its item into view with a null
 * rectangle, meaning the whole item.
 */
package app.account

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshContinuation(val refresh: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(180)
        refresh.bringIntoView(null)
    }
}
