/*
 * Drives login, logout, token refresh and remote config against the stub backend, using real
 * activities with the app's own DataStore and NetworkClient. Each test starts logged out through
 * loggedOut. loggedInAccount logs in through AccountActivity's form and waits, with waitFor
 * pumping the main looper, until the user group is visible. stored reads one key from the auth
 * DataStore, and bookmarkPage sends a request directly through NetworkClient. Together they let
 * the tests compare stored tokens and HTTP statuses before and after the backend expires tokens.
 */
package com.jalvinor.browser.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.config.ConfigRepository
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.local.AuthPrefs
import com.jalvinor.browser.data.local.dataStore
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.response.ConfigEntry
import com.jalvinor.browser.ui.account.AccountActivity
import com.jalvinor.browser.ui.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    /**
     * A getter, so each use reads the current test's application, since Robolectric creates a new
     * one per test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The auth DataStore and the token provider outlive a test in this JVM: start each test logged out. */
    @Before fun loggedOut() {
        // Clears every stored key, not only the tokens. NetworkClient's tokenProvider is
        // process-wide, so it is reset here as well.
        runBlocking { app.dataStore.edit { it.clear() } }
        NetworkClient.tokenProvider = null
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Gives up after 10 seconds with an IllegalStateException naming what. If cond is already
        // true, nothing is pumped.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs posted main-thread work, and the sleep gives background work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Reads the current snapshot, and gives null when the key is absent.
     */
    private fun stored(key: Preferences.Key<String>) =
        runBlocking { app.dataStore.data.first()[key] }

    /** An authorized backend request, as the app's repositories make it; returns the HTTP status. */
    private fun bookmarkPage(): Int =
        runBlocking { NetworkClient.api.get(NetworkClient.absoluteUrl("server/bookmark/page")).code() }

    private fun AccountActivity.loggedIn() = findViewById<View>(R.id.groupUser).visibility == View.VISIBLE

    /**
     * The click only starts the login, so callers must wait for its effect.
     */
    private fun AccountActivity.login(user: String, password: String) {
        findViewById<EditText>(R.id.etAccount).setText(user)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<View>(R.id.btnLogin).performClick()
    }

    private fun loggedInAccount(): AccountActivity =
        Robolectric.buildActivity(AccountActivity::class.java).setup().get().apply {
            login(Backend.USER, Backend.PASSWORD)
            waitFor("login") { loggedIn() }
        }

    @Test
    fun loginShowsUserStoresTokensAndLaterRequestsCarryThem() {
        val act = loggedInAccount()
        assertEquals(Backend.USER, act.findViewById<TextView>(R.id.tvUserAccount).text.toString())
        assertEquals(View.GONE, act.findViewById<View>(R.id.groupLogin).visibility)
        assertEquals(Backend.USER, stored(AuthPrefs.KEY_USER))
        val token = stored(AuthPrefs.KEY_ACCESS_TOKEN)!!
        assertEquals(200, bookmarkPage())
        assertEquals(token, stored(AuthPrefs.KEY_ACCESS_TOKEN)) // accepted as sent, no refresh needed
    }

    @Test
    fun emptyFieldOrWrongPasswordSaysSoAndStaysLoggedOut() {
        val act = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Each empty field gives its own toast right away, without waitFor, so it is checked
        // before any request is made.
        act.login("", "x")
        assertEquals("请输入账号名称", ShadowToast.getTextOfLatestToast())
        act.login(Backend.USER, "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        act.login(Backend.USER, "wrong")
        // A wrong password needs a backend round trip, hence the wait.
        waitFor("login failure") { ShadowToast.getTextOfLatestToast() == "wrong username or password" }
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.groupLogin).visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.groupUser).visibility)
        assertNull(stored(AuthPrefs.KEY_ACCESS_TOKEN))
    }

    @Test
    fun logoutClearsAuthShowsLoginFormAndKeepsRemoteConfig() {
        val act = loggedInAccount()
        // Fetches config while still logged in, so the last check shows that logout leaves it
        // stored.
        runBlocking { ConfigRepository.fetchAndPersist(app).getOrThrow() }
        act.findViewById<View>(R.id.btnLogout).performClick()
        waitFor("logout") { act.findViewById<View>(R.id.groupLogin).visibility == View.VISIBLE }
        assertEquals(View.GONE, act.findViewById<View>(R.id.groupUser).visibility)
        assertEquals("", act.findViewById<EditText>(R.id.etAccount).text.toString()) // what login would use
        assertEquals("", act.findViewById<EditText>(R.id.etPassword).text.toString())
        assertNull(stored(AuthPrefs.KEY_ACCESS_TOKEN))
        assertNull(stored(AuthPrefs.KEY_REFRESH_TOKEN))
        // With the tokens cleared, the same request is now refused.
        assertEquals(401, bookmarkPage())
        assertEquals(Backend.server.baseUrl() + "share", runBlocking { AppConfigStore.shareCodeParamFlow(app).first() })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        loggedInAccount()
        val access = stored(AuthPrefs.KEY_ACCESS_TOKEN)
        val refresh = stored(AuthPrefs.KEY_REFRESH_TOKEN)
        // With false, the refresh still succeeds, as the next request shows.
        Backend.server.expireTokens(Backend.USER, false)
        // The request still returns 200: the client refreshes, retries and stores new tokens, so
        // both stored values change.
        assertEquals(200, bookmarkPage())
        assertNotEquals(access, stored(AuthPrefs.KEY_ACCESS_TOKEN))
        assertNotEquals(refresh, stored(AuthPrefs.KEY_REFRESH_TOKEN))
        assertEquals(200, bookmarkPage())
    }

    @Test
    fun failedRefreshClearsAuthAndBringsUpLoginOnce() {
        loggedInAccount()
        // A HomeActivity must exist so its shadow can record which activity the failed refresh
        // starts.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Backend.server.expireTokens(Backend.USER, true)
        // The refresh fails, and the 401 reaches the caller. Idling lets the clearing and the
        // navigation run.
        assertEquals(401, bookmarkPage())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stored(AuthPrefs.KEY_ACCESS_TOKEN))
        assertNull(stored(AuthPrefs.KEY_REFRESH_TOKEN))
        // nextStartedActivity consumes the recorded intent, so the later null check sees only new
        // starts.
        assertEquals(AccountActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // A second 401 while logged out starts no further login screen.
        assertEquals(401, bookmarkPage())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun remoteConfigIsStoredWhereItsReadersLook() {
        runBlocking {
            // Seeds both keys with "old", so the assertions show that fetchAndPersist overwrites
            // existing values.
            AppConfigStore.saveServerConfig(app, listOf(ConfigEntry("AD_BLOCK_RULE", "old", ""), ConfigEntry("SHARE_CODE_PARAM", "old", "")))
            ConfigRepository.fetchAndPersist(app).getOrThrow()
        }
        val base = Backend.server.baseUrl()
        // Both stored values are URLs built on the stub server's base URL.
        assertEquals(base + "adblock/easylist.txt", runBlocking { AppConfigStore.adBlockRuleUrlFlow(app).first() })
        assertEquals(base + "share", runBlocking { AppConfigStore.shareCodeParamFlow(app).first() })
    }
}
