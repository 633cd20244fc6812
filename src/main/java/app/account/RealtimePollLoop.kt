package app.account

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject
import java.net.URLEncoder

// realtimePollLoop watches the server version and refreshes data only when it changes.
internal suspend fun AccountViewModel.realtimePollLoop(scope: CoroutineScope) {
    // Retry delay after a failure. It doubles on each consecutive failure, up to 15 s: 1.5, 3, 6,
    // 12, 15 s.
    var delayMs = 1_500L
     var lastReachabilityCheck = 0L
     // Polling stops once the token is gone.
     while (scope.isActive && store.loadToken() != null) {
       try {
          // The update check and the pending-update wait run at most every ten minutes.
          if (System.currentTimeMillis() - lastReachabilityCheck > 10 * 60 * 1000) {
             runCatching { checkUpdate() }
             lastReachabilityCheck = System.currentTimeMillis()
             // While a mandatory update is pending, wait before polling again.
             if (getPendingUpdate()?.mandatory == true) {
                delay(5_000)
                continue
             }
          }
         // With no known version, no version parameter is sent.
         val encodedVersion = if (serverVersion.value.isBlank()) "" else "?version=${URLEncoder.encode(serverVersion.value, "UTF-8")}"
         val response = api.get("/api/mobile/v1/realtime/poll" + encodedVersion) as JSONObject
         // The previous version is kept when the response has none.
         val version = response.optString("version", serverVersion.value)
         serverVersion.value = version
         if (response.optBoolean("changed", false)) {
             loadScreenData()
         }
           delayMs = 1_500L
       } catch (cause: CancellationException) {
           throw cause
       } catch (cause: Throwable) {
          // A 401 hands off to the session error handler and ends the loop instead of retrying.
          if (cause is ApiException && cause.errorCode == 401) {
            handleSessionError(cause)
            return
         }
          // Other failures force the base URL to be resolved again before backing off.
          runCatching { api.resolveBaseUrl(force = true) }
          delay(delayMs)
         delayMs = (delayMs * 2).coerceAtMost(15_000L)
       }
   }
}
