package app.account

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.session.AppController
import com.soldevo.mobile.TestBank
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = TestBank.start(app)
    private val store = AppController(app)
    private val api = ApiClient(app, store)

    @After
    fun stop() = server.stop()

    @Test
    fun theStoredTokenCarriesTheSessionAndAnErrorReplyThrowsItsCode() = runBlocking {
        val registered = api.post(
            "/api/mobile/v1/register",
            JSONObject().put("full_name", "Ada Lovelace").put("email", "ada@example.com").put("password", "analytical1")
                .put("preferred_lang", "en").put("device_id", store.getDeviceId()).put("device_name", "Robolectric").put("create_session", true),
            auth = false,
        )
        store.saveToken(registered.getString("token"), registered.getJSONObject("user").getLong("id"))
        assertEquals("ada@example.com", api.get("/api/mobile/v1/session").getJSONObject("user").getString("email"))

        val refused = runCatching {
            api.post("/api/mobile/v1/auth/login", JSONObject().put("email", "ada@example.com").put("password", "wrong-password"), auth = false)
        }.exceptionOrNull() as ApiException
        assertEquals(401 to "invalid_credentials", refused.errorCode to refused.code)
    }
}
