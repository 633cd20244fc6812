/*
 * Registers this device for push messages by posting the token together with a fixed android
 * platform tag, the stored device id and a label built from the manufacturer and model.
 */
package app.account

import android.os.Build
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

internal class PushRegistrationJob(
    private val viewModel: AccountViewModel,
    private val token: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Failures are ignored; registration is retried on the next token.
        runCatching {
            viewModel.api.post("/api/push/register", JSONObject().put("token", token).put("platform", "android").put("device_id", viewModel.store.deviceId()).put("device_label", "${Build.MANUFACTURER} ${Build.MODEL}"))
        }
    }
}
