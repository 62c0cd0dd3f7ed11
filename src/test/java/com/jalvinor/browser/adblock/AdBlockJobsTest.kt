/*
 * Robolectric tests for ad blocking on the home screen's tabs. They store the ad-block setting as
 * absent, on or off before building the activity, then wait for each tab's WebView client to
 * become an AdBlockingWebViewClient around the tab's initial client, or to go back to that initial
 * client. Requests go straight to shouldInterceptRequest through a hand-built WebResourceRequest,
 * and a 204 answer counts as blocked. Mid-test changes to the saved server config make the app
 * reload its rule list. Every activity controller a test starts is recorded so it can be torn down
 * afterwards.
 */
package com.jalvinor.browser.adblock

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.adblock.AdBlocker
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.local.Keys
import com.jalvinor.browser.data.local.settingsDataStore
import com.jalvinor.browser.data.local.settingsFlow
import com.jalvinor.browser.data.response.ConfigEntry
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.settings.SettingsActivity
import com.jalvinor.browser.web.AdBlockingWebViewClient
import com.jalvinor.browser.web.WebViewClientHolder
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AdBlockJobsTest {
    companion object {
        /**
         * Reads Backend.server once before the first test, so whatever setup that property does
         * has happened before any activity asks the backend for config or rules.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the controllers built by start and, in one test, the settings screen, so close can
     * shut each down after the test.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Steps each activity through pause, stop and destroy in lifecycle order, so it does not keep
     * running into the next test.
     */
    @After fun close() = started.forEach { it.pause().stop().destroy() }

    /**
     * Drains the main looper, then polls what() and returns its first non-null result. It fails
     * with "timed out" after 15 seconds, and sleeps 20 ms between rounds so work on other threads,
     * such as the rule download, can finish.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun start(adBlock: Boolean?): HomeActivity {
        // A null adBlock removes the key, so the app uses its own default, which the first test
        // expects to be on. runBlocking makes the edit finish before setup starts the activity.
        runBlocking { app.settingsDataStore.edit { if (adBlock == null) it.remove(Keys.AD_BLOCK) else it[Keys.AD_BLOCK] = adBlock } }
        return Robolectric.buildActivity(HomeActivity::class.java).also { started += it }.setup().get()
    }

    /**
     * Tab i's WebView. requireView throws unless that fragment's view has been created.
     */
    private fun tab(act: HomeActivity, i: Int) = act.fragmentList[i].requireView().findViewById<WebView>(R.id.webView)
    /**
     * Non-null only when the client is an AdBlockingWebViewClient whose baseClient is the very
     * object (===) that WebViewClientHolder records as the tab's initial client.
     */
    private fun wrapped(wv: WebView) = (wv.webViewClient as? AdBlockingWebViewClient)
        ?.takeIf { it.baseClient === WebViewClientHolder.getInitial(wv) }
    /**
     * Returns the WebView only once its client is the initial one again, that is, once any wrapper
     * has been removed.
     */
    private fun unwrapped(wv: WebView) = wv.takeIf { it.webViewClient === WebViewClientHolder.getInitial(it) }

    private fun req(url: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
    }

    /**
     * A null response means the request went through, and null?.statusCode is null, so that case
     * gives false.
     */
    private fun blocked(c: AdBlockingWebViewClient, wv: WebView, url: String, mainFrame: Boolean = false) =
        c.shouldInterceptRequest(wv, req(url, mainFrame))?.statusCode == 204

    @Test
    fun onByDefaultDownloadsServerRuleListAndWrapsTab() {
        val wv = tab(start(adBlock = null), 0)
        // Once the tab is wrapped, the rule file in filesDir must match the stub server's
        // easylist.txt exactly.
        waitFor { wrapped(wv) }
        assertEquals(File("stubs/server/easylist.txt").readText(), File(app.filesDir, "adblock_easylist.txt").readText())
    }

    @Test
    fun blocksThirdPartyRequestsToRuleHostsOnly() {
        val wv = tab(start(adBlock = true), 0)
        val c = waitFor { wrapped(wv) }
        // Tells the wrapper which page is open, which these checks need to tell first-party from
        // third-party requests: banner.example.org shares example.org with this page.
        c.onPageStarted(wv, "https://www.example.org/", null)
        assertTrue(blocked(c, wv, "https://ads.example.com/a.js"))
        assertTrue(blocked(c, wv, "https://img.ads.example.com/b.js"))
        assertTrue(blocked(c, wv, "https://ads.example.com/c.png"))
        assertTrue(blocked(c, wv, "https://nook.ads.example.com/d.js")) // not under the @@ host
        assertFalse(blocked(c, wv, "https://ok.ads.example.com/e.js")) // @@ exception
        assertFalse(blocked(c, wv, "https://uploads.example.com/f.js")) // no label boundary with ads.example.com
        assertFalse(blocked(c, wv, "https://cdn.example.net/g.js"))
        assertFalse(blocked(c, wv, "https://banner.example.org/h.png")) // first-party image
        // A main-frame navigation to a rule host is let through.
        assertFalse(blocked(c, wv, "https://ads.example.com/", mainFrame = true))
    }

    @Test
    fun fullListRulesWithAnchorPipesBlockOnlyTheirUrls() {
        // Two rules: a || host anchor with a wildcard path, and a path rule whose trailing | pins
        // the end of the URL. That is why p.gif?x=1 is not matched.
        val b = AdBlocker.fromEasyListText("||ads.example.com/banner/*\n/track/*.gif|")
        assertTrue(b.shouldBlock("https://img.ads.example.com/banner/a.png"))
        assertTrue(b.shouldBlock("https://cdn.example.net/track/p.gif"))
        assertFalse(b.shouldBlock("https://cdn.example.net/track/p.gif?x=1"))
        assertFalse(b.shouldBlock("https://www.example.org/index.html"))
    }

    @Test
    fun menuTurnsOffInEveryTabSettingsTurnsOnAgainAndChoicePersists() {
        // Idling after addTab lets the second fragment create its view before tab(act, 1) reads
        // it.
        val act = start(adBlock = true)
        act.addTab()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = listOf(tab(act, 0), tab(act, 1))
        tabs.forEach { wv -> waitFor<Any> { wrapped(wv) } }

        act.findViewById<View>(R.id.btnMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = (act.supportFragmentManager.findFragmentByTag("actions_dialog") as DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.rvActions)
        // Measuring and laying out the list at a fixed 1080x1920 makes the RecyclerView create its
        // row views, so the rows can be searched by title.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == "拦截广告" }.performClick()
        // Tapping "拦截广告" once must unwrap every open tab and store false.
        tabs.forEach { wv -> waitFor<Any> { unwrapped(wv) } }
        assertFalse(runBlocking { app.settingsFlow().first().adBlockEnabled })

        // A tap on rowAdBlock in the settings screen turns the setting back on, and both existing
        // tabs must be wrapped again.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).also { started += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.rowAdBlock).performClick()
        tabs.forEach { wv -> waitFor<Any> { wrapped(wv) } }
        assertTrue(runBlocking { app.settingsFlow().first().adBlockEnabled })
    }

    @Test
    fun failedDownloadKeepsLastListAndMissingRuleUrlLeavesPagesUnblocked() {
        val wv = tab(start(adBlock = true), 0)
        val first = waitFor { wrapped(wv) }
        val list = File(app.filesDir, "adblock_easylist.txt").readText()

        // A rule URL on the stub server that this test expects to fail to download.
        val dead = Backend.server.baseUrl() + "adblock/missing.txt"
        runBlocking { AppConfigStore.saveServerConfig(app, listOf(ConfigEntry("AD_BLOCK_RULE", dead, ""))) }
        // Saving the config makes the app build a new wrapper. The wait therefore asks for an
        // instance other than first.
        val again = waitFor { wrapped(wv)?.takeIf { it !== first } }
        // The failed download leaves the earlier file in place, and the new wrapper still blocks
        // by its rules.
        assertEquals(list, File(app.filesDir, "adblock_easylist.txt").readText())
        again.onPageStarted(wv, "https://www.example.org/", null)
        assertTrue(blocked(again, wv, "https://ads.example.com/a.js"))

        // With an empty rule URL the tab goes back to its initial client, which returns null (no
        // blocking) for an ad host.
        runBlocking { AppConfigStore.saveServerConfig(app, listOf(ConfigEntry("AD_BLOCK_RULE", "", ""))) }
        waitFor { unwrapped(wv) }
        assertNull(wv.webViewClient.shouldInterceptRequest(wv, req("https://ads.example.com/a.js")))
    }
}
