/*
 * Robolectric tests for browsing on the home screen: the privacy dialog, typing into the input
 * box, choosing a search engine, back, forward, the home button, reload, and pages that open a new
 * window. The top-level internal helpers do the shared work. startHome clears the settings store
 * and waits until SettingsQuick shows the defaults before starting the activity. pageLoaded
 * replays the callbacks a real page load would send, since the shadow WebView loads nothing. Tests
 * find the visible tab through the tab extension and its WebView through web.
 */
package com.jalvinor.browser.browse

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.local.SettingsQuick
import com.jalvinor.browser.data.local.settingsDataStore
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.home.HomeFragment
import com.jalvinor.browser.ui.settings.SearchEngineActivity
import com.jalvinor.browser.ui.settings.SettingsActivity
import com.jalvinor.browser.ui.settings.model.SettingsState
import com.jalvinor.browser.web.WebViewConfigurator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs only the tasks already due on the main looper; the clock does not move.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Checks cond before each round and fails after 10 seconds. Each round drains the looper, then
 * sleeps 20 ms so work on other threads can progress.
 */
internal fun waitUntil(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        idle(); Thread.sleep(20)
    }
}

/** Clears the "settings" store (statics outlive a test), starts the launcher screen and accepts the privacy dialog. */
internal fun startHome(): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    runBlocking { app.settingsDataStore.edit { it.clear() } }
    // SettingsQuick is polled instead of read once. The wait ends only when it equals a default
    // SettingsState and reports translation and no-image both off.
    waitUntil("settings reset") {
        SettingsQuick.snapshot() == SettingsState() && !SettingsQuick.translateEnabled() && !SettingsQuick.noImageEnabled()
    }
    // Resets the text zoom to 100 before the activity is built.
    WebViewConfigurator.setGlobalTextZoom(100)
    val act = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    idle()
    // The privacy dialog carries the tag "bookmark_edit". Pressing OK accepts it, and the test
    // then goes on with the home screen.
    dialog(act, "bookmark_edit").findViewById<View>(R.id.btnOk).performClick()
    idle()
    return act
}

/**
 * Throws if no fragment has this tag, or if the one found is not a DialogFragment.
 */
internal fun dialog(act: HomeActivity, tag: String): View =
    (act.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

/**
 * single() needs exactly one tab that is not hidden, and throws otherwise.
 */
internal val HomeActivity.tab: HomeFragment get() = fragmentList.single { !it.isHidden }
internal val HomeFragment.web: WebView get() = requireView().findViewById(R.id.webView)
/**
 * Searches only children already laid out and does not scroll, unlike Drive.row.
 */
internal fun RecyclerView.row(title: String): View =
    children.first { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }

/** Taps an item of the "more" menu. */
internal fun HomeActivity.menu(title: String) {
    findViewById<View>(R.id.btnMenu).performClick(); idle()
    dialog(this, "actions_dialog").findViewById<RecyclerView>(R.id.rvActions).row(title).performClick(); idle()
}

/** What the page engine reports, in its order, for a load of [url] (the WebView itself loads nothing here). */
internal fun WebView.pageLoaded(url: String, title: String? = null) {
    // Pushing the URL to the shadow history first is what lets web.url, back and forward see this
    // page.
    shadowOf(this).pushEntryToHistory(url)
    webViewClient.onPageStarted(this, url, null)
    if (title != null) shadowOf(this).webChromeClient.onReceivedTitle(this, title)
    webViewClient.onPageFinished(this, url)
    idle()
}

internal fun HomeActivity.type(text: String) {
    // Tapping llInput opens the input box in the visible tab. IME_ACTION_SEARCH submits what was
    // typed.
    findViewById<View>(R.id.llInput).performClick()
    val et = tab.requireView().findViewById<EditText>(R.id.etQuery)
    et.setText(text)
    et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idle()
}

@RunWith(RobolectricTestRunner::class)
class BrowsingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    @Test
    fun privacyDialogOkKeepsAppCancelClosesIt() {
        val ok = startHome()
        assertTrue(ok.supportFragmentManager.findFragmentByTag("bookmark_edit") == null)
        assertFalse(ok.isFinishing)

        val other = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        dialog(other, "bookmark_edit").findViewById<View>(R.id.btnCancel).performClick()
        idle()
        // Cancel in the privacy dialog finishes the activity.
        assertTrue(other.isFinishing)

        // recreated (a configuration change): the restored tab and dialog are reused
        val recreated = Robolectric.buildActivity(HomeActivity::class.java).setup().recreate().get()
        idle()
        // After recreation, fragmentList holds the HomeFragment the fragment manager restored, and
        // there is only one tab.
        assertEquals(recreated.supportFragmentManager.fragments.filterIsInstance<HomeFragment>(), recreated.fragmentList)
        assertEquals(1, recreated.fragmentList.size)
        dialog(recreated, "bookmark_edit").findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertTrue(recreated.isFinishing)
    }

    @Test
    fun inputOpensUrlsAndSearchesTheChosenEngine() {
        val act = startHome()
        val web = act.tab.web
        act.type("https://example.com/a?b=1")
        assertEquals("https://example.com/a?b=1", shadowOf(web).lastLoadedUrl)
        act.type("example.org/path")
        assertEquals("http://example.org/path", shadowOf(web).lastLoadedUrl)
        act.type("   ")
        assertEquals("http://example.org/path", shadowOf(web).lastLoadedUrl)

        // home popup: Google
        act.findViewById<View>(R.id.llInput).performClick()
        act.tab.requireView().findViewById<View>(R.id.tvEngine).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.rowGoogle).performClick()
        act.type("cats & dogs")
        // The query is form-encoded: spaces become + and & becomes %26.
        assertEquals("https://www.google.com/search?q=cats+%26+dogs", shadowOf(web).lastLoadedUrl)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil("settings screen shows Google") {
            settings.findViewById<View>(R.id.rowSearchEngine).findViewById<TextView>(R.id.tvValue).text == "Google"
        }

        // settings screen: Bing, seen by the home tab and by both screens
        val engines = Robolectric.buildActivity(SearchEngineActivity::class.java).setup().get()
        idle()
        val rv = engines.findViewById<RecyclerView>(R.id.rvEngines)
        // Choosing "Bing搜索" in the engine list must update the home tab's label and move the check
        // mark to the second row.
        rv.children.first { it.findViewById<TextView>(R.id.tvName).text == "Bing搜索" }.performClick()
        waitUntil("home shows Bing") { act.tab.requireView().findViewById<TextView>(R.id.tvEngine).text == "Bing" }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rv.children.map { it.findViewById<View>(R.id.ivCheck).visibility }.toList())
        act.type("baidu? no")
        // The ? in the query is encoded as %3F.
        assertEquals("https://www.bing.com/search?q=baidu%3F+no", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun backForwardHomeButtonAndReload() {
        val act = startHome()
        val home = act.findViewById<TextView>(R.id.btnHome)
        // The home button reads "主页" until a page reports its title, then shows that title.
        assertEquals("主页", home.text.toString())
        act.type("example.com")
        val web = act.tab.web
        web.pageLoaded("http://example.com/", "Example")
        assertEquals("Example", home.text.toString())
        web.pageLoaded("http://example.com/b", "Page B")

        act.findViewById<View>(R.id.btnBack).performClick()
        // Back and forward move through the shadow history that pageLoaded filled in.
        assertEquals("http://example.com/", web.url)
        act.findViewById<View>(R.id.btnForward).performClick()
        assertEquals("http://example.com/b", web.url)

        // Tapping the title button opens the input sheet, filled with the current URL.
        home.performClick()
        val sheet = act.tab.requireView()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.omniboxSheet).visibility)
        assertEquals("http://example.com/b", sheet.findViewById<EditText>(R.id.etQuery).text.toString())

        val before = shadowOf(web).reloadInvocations
        act.menu("刷新")
        // The "刷新" menu item must reload the page exactly once.
        assertEquals(before + 1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun newWindowOpensInANewTab() {
        val act = startHome()
        val web = act.tab.web
        val transport = web.WebViewTransport()
        // The message's obj is the transport, which onCreateWindow fills with the WebView it
        // creates for the new window.
        val msg = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
        assertTrue(shadowOf(web).webChromeClient.onCreateWindow(web, false, true, msg))
        val popup = transport.webView
        @Suppress("DEPRECATION")
        assertTrue(popup.webViewClient.shouldOverrideUrlLoading(popup, "https://example.net/new"))
        idle()

        // The badge counts two tabs, and the new one is now the visible tab, showing the pop-up's
        // URL.
        assertEquals("2", act.findViewById<TextView>(R.id.tvBadge).text.toString())
        assertTrue(act.tab !== act.fragmentList[0])
        assertEquals("https://example.net/new", shadowOf(act.tab.web).lastLoadedUrl)
    }
}
