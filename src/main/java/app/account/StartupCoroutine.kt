package app.account

import kotlinx.coroutines.CoroutineScope

// Runs the update check and ignores any failure.
internal suspend fun AccountViewModel.startupCoroutine(scope: CoroutineScope) {
    // Any failure from the check is dropped, so startup carries on.
    runCatching { checkUpdate() }
}
