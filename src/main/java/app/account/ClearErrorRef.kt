/*
 * Clears one piece of AccountViewModel state, chosen by the integer kind. For kind 20 it instead
 * picks a user id for biometrics and starts setLoading, and any unlisted kind clears the error.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClearErrorRef(
    private val receiver: AccountViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> receiver.reset()
            1, 3 -> receiver.dismissUpdate()
            4 -> {
                receiver.setUpdateError(null)
                // A FAILED status drops back to IDLE once its error is cleared.
                if (receiver.getUpdateStatus() == UpdateState.FAILED) receiver.setUpdateStatus(UpdateState.IDLE)
            }
            8, 15, 17 -> receiver.setInfo(null)
            20 -> {
                // Uses the current user's id only if it is positive, else the store's last
                // selected id; with neither, it returns before touching biometrics.
                val id = receiver.getUser().id.takeIf { it > 0 } ?: receiver.store.lastSelectedId() ?: return
                receiver.biometric.setSelectedId(id)
                receiver.viewModelScope.launch { setLoading(receiver) }
            }
            else -> receiver.setError(null)
        }
    }
}
