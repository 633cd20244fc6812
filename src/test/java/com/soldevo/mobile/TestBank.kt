/*
 * Sets up the bank backend and a signed-in customer for each Robolectric test. start clears
 * statics left by earlier tests and installs the keystore and camera replacements. It then starts
 * the server and stores its address where the app reads its base URL, so it must run before the
 * app reads that setting. signIn then registers through the app's own API client and stores the
 * token, PIN, user and screen as a finished sign-up does.
 */
package com.soldevo.mobile

import android.content.Context
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import kotlin.coroutines.ContinuationInterceptor
import androidx.lifecycle.ViewModelProvider
import app.account.BankUser
import app.account.Screen
import app.account.parseUser
import bankserver.BankServer
import devicekeystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.nio.file.Path

/**
 * Starts the bank's stand-in server and points the app at it by settings alone: the JVM's hosts
 * file and trust store (surefire's argLine names both files) and the stored base URL.
 */
object TestBank {
    fun start(context: Context): BankServer {
        forgetEarlierTests()
        AndroidKeyStoreProvider.install()
        PhoneCamera.install(context)
        // Port 0 lets the system pick a free port, which port() then reports for the URL.
        val server = BankServer.start(0, Path.of("target/bank-server.p12"), Path.of("target/hosts"))
        // commit, unlike apply, returns only once the value is written.
        context.getSharedPreferences("sbank_remote_config", Context.MODE_PRIVATE).edit()
            .putString("last_base_url", "https://backend-host.example:${server.port()}").commit()
        return server
    }

    /**
     * AndroidViewModelFactory keeps the first Application in a static; Robolectric makes a new one
     * per test, so these statics are reset for the view model and files to get this test's.
     */
    fun forgetEarlierTests() {
        // With this static null, the factory is made anew for the current Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots, which lie in the previous test's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Compose's main dispatcher posts its work to the main looper once and waits for it: when an
        // earlier test ended with that post on the looper, it was dropped, and the dispatcher would
        // wait forever. Its queues are of the earlier test's screens; they are emptied.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Works under the dispatcher's own lock, so its queues and flags change together.
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            // Clearing these flags lets the next dispatch post again instead of waiting for the
            // dropped post.
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    /**
     * Registers a new customer on the stand-in and leaves the running app signed in as them, with
     * the app code [pin], on the home screen: what registering and creating the code do.
     */
    fun signIn(activity: MainActivity, email: String = "customer${System.nanoTime()}@example.com", pin: String = "123456"): BankUser {
        val viewModel = activity.viewModelDelegate.value
        // Blocks the test thread until the server answers. auth is off because no token exists
        // yet, and create_session is sent for the token read below.
        val body = runBlocking {
            viewModel.api.post(
                "/api/mobile/v1/register",
                JSONObject().put("full_name", "Test Customer").put("email", email).put("password", "correct horse battery")
                    .put("preferred_lang", "en").put("device_id", viewModel.store.getOrCreateDeviceId()).put("device_name", "Robolectric").put("create_session", true),
                auth = false,
            )
        }
        // getJSONObject and getString throw JSONException when the reply lacks user or token.
        val user = parseUser(body.getJSONObject("user"))
        viewModel.store.saveToken(body.getString("token"), user.id)
        viewModel.store.savePin(pin, user.id)
        viewModel.setUser(user)
        viewModel.resetScreenStack(Screen.Home)
        return user
    }
}
