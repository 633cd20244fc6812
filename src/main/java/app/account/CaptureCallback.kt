package app.account

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Forwards a captured result to [onResult], then resets the matching "busy" [MutableState]
 * to false.
 *
 *   - [LIVENESS] → [LivenessCaptureResult]
 *   - [CAPTURE] → [Uri]
 *   - any other kind ([STANDARD]) → [Uri]
 *
 * @param kind  Selects the result type and the busy flag that is reset.
 */
class CaptureCallback(
    private val onResult: (Any) -> Unit,
    private val flag: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Each kind clears its own busy flag through a different setter, so kind must match the flag
     * passed in.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            LIVENESS -> {
                // The cast throws ClassCastException if the payload does not match the kind. The
                // result is forwarded before the flag is reset, so if onResult throws, the flag
                // stays true.
                val r = p1 as LivenessCaptureResult
                onResult(r)
                AccountUiUtils.setLivenessBusy(flag, false)
            }

            CAPTURE -> {
                val r = p1 as Uri
                onResult(r)
                AccountUiUtils.setCaptureBusy(flag, false)
            }

            else -> {
                val r = p1 as Uri
                onResult(r)
                AccountUiUtils.setSelfieBusy(flag, false)
            }
        }
    }

    companion object {
        const val LIVENESS = 0
        const val CAPTURE = 1
        const val STANDARD = 2
    }
}
