/*
 * Uploads a profile photo as one multipart part named photo, then stores the returned
 * profilePhotoUrl on a copy of the current profile and reloads the profile. viewModel.busy is true
 * for the whole run. It is set back to false on success, after handleError, and also when
 * handleError itself throws, in which case that error is rethrown.
 */
package app.account

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UploadProfilePhotoCoroutine(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val photoUri: Uri,
) : suspend (CoroutineScope) -> Unit {
    /** The form that DashboardHandler starts with a continuation. */
    constructor(viewModel: AccountViewModel, photoUri: Uri, continuation: Continuation<*>?) : this(viewModel, photoUri)

    override suspend fun invoke(scope: CoroutineScope) {
        val busy = viewModel.busy
        busy.value = true
        try {
            val api = viewModel.api
            val type = viewModel.appContext().getContentResolver().getType(photoUri)
            // getType returns null when the resolver cannot tell the type, and image/jpeg is sent
            // in that case.
            val contentType = type ?: "image/jpeg"
            val response =
                api.uploadMultipart(
                    "/api/mobile/v1/profile/photo",
                    emptyMap(),
                    listOf(FilePart("photo", photoUri, contentType)),
                )
            viewModel.setUser(
                viewModel.currentProfile().copy(profilePhotoUrl = response.optString("profilePhotoUrl")),
            )
            viewModel.reloadProfile()
        } catch (error: Throwable) {
            try {
                viewModel.handleError(error)
            } catch (nested: Throwable) {
                busy.value = false
                throw nested
            }
        }
        busy.value = false
    }
}
