package app.auth

import app.network.di.AppComponent
import app.network.di.ModuleCompanion
import com.ixnenia.auth.user.AuthInfo
import com.ixnenia.auth.user.User
import com.ixnenia.test.AppTest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Runs the app against a backend that refuses the sign-in (no such endpoint under the base URL). */
class LoginTest : AppTest() {

    /** A refused login is logged as "login" with success 0 and leaves no user stored. */
    @Test
    fun refusedLoginStoresNoUser() {
        assertTrue("login failure logged", host.waitUntil { loginEvents().any { "success=0" in it } })
        assertFalse(app.userRepository.isLoggedIn)
    }

    /** The app's HTTP client sends X-IXNENIA-AUTH only once a user is stored, with that user's token. */
    @Test
    fun authHeaderOnlyWhileUserStored() {
        val component = AppComponent(ModuleCompanion(), app, null)
        var sent: String? = "none"
        val client = component.okHttpClientProvider.get().newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request().header("X-IXNENIA-AUTH"); chain.proceed(chain.request()) }
            .build()
        val call = { client.newCall(Request.Builder().url(server.baseUrl + "galaxyapi/client/v1/video/list").build()).execute().close() }
        call()
        assertNull(sent)
        component.sessionStoreProvider.get().saveUser(User(AuthInfo("ext-token", "app-token")))
        call()
        assertEquals("app-token", sent)
    }

    private fun loginEvents() = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("Logging event: login ") }

    companion object {
        @JvmStatic
        @BeforeClass
        fun refuseLogin() {
            System.setProperty("api.base.url", server.baseUrl + "refused/")
        }
    }
}
