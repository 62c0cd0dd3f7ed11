/*
 * Robolectric tests that drive HomeActivity through its bottom-sheet menu, tab switcher and
 * dialogs, and through HistoryActivity and SettingsActivity. They then check browsing history,
 * menu toggles, text zoom, data cleaning and stored settings. The private helpers build on each
 * other: history() takes one snapshot of the stored history, menuShowsOn opens the action sheet,
 * reads an entry's state from its title colour and closes the sheet again, and newTab adds a
 * normal tab through the switcher. Each test starts its own HomeActivity, and later steps rely on
 * earlier ones having left the menu closed and the stored state changed.
 */
package com.jalvinor.browser.browse

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.history.AppDatabase
import com.jalvinor.browser.data.history.HistoryRepository
import com.jalvinor.browser.data.history.WebHistory
import com.jalvinor.browser.data.local.getTextZoomPercent
import com.jalvinor.browser.data.local.isNoImageEnabled
import com.jalvinor.browser.data.local.settingsFlow
import com.jalvinor.browser.ui.history.HistoryActivity
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.settings.SettingsActivity
import com.jalvinor.browser.ui.settings.model.SettingsState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryAndSettingsTest {
    companion object {
        /**
         * Reads Backend.server before the first test of the class and discards the value; only the
         * access matters, so whatever set-up it triggers happens once, up front.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Blocks for the first value of the history flow, so each call is a fresh snapshot, not a live
     * view; the tests call it inside waitUntil until the expected rows appear.
     */
    private fun history() = runBlocking { HistoryRepository.all().first() }

    /**
     * An entry counts as on only when its title text colour equals the constant below; any other
     * colour reads as off.
     */
    private fun HomeActivity.menuShowsOn(title: String): Boolean {
        findViewById<View>(R.id.btnMenu).performClick(); idle()
        val sheet = dialog(this, "actions_dialog")
        val on = sheet.findViewById<RecyclerView>(R.id.rvActions).row(title)
            .findViewById<TextView>(R.id.tvTitle).currentTextColor == 0xFF1976D2.toInt()
        // Closing the sheet before returning lets the next menu call start from a closed menu.
        sheet.findViewById<View>(R.id.ivBottomCollapse).performClick(); idle()
        return on
    }

    private fun HomeActivity.newTab() {
        // The badge opens the tab switcher dialog, and its add button creates the tab that then
        // becomes act.tab.
        findViewById<View>(R.id.tvBadge).performClick(); idle()
        dialog(this, "tabs").findViewById<View>(R.id.ivAdd).performClick(); idle()
    }

    @Test
    fun historyRecordsNormalTabsOnlyAndReopensEntries() {
        val act = startHome()
        // Cleared after start-up so the list checked below holds only what this test loads.
        runBlocking { HistoryRepository.clearAll() }
        val web = act.tab.web
        web.pageLoaded("https://example.com/")
        waitUntil("visit recorded") { history().map { it.url to it.title } == listOf("https://example.com" to "https://example.com") }
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Example Domain")
        // single() also proves that the late title updated the existing row instead of adding a
        // second one.
        waitUntil("title updated") { history().single().title == "Example Domain" }

        act.menu("无痕模式")
        assertTrue(act.menuShowsOn("无痕模式"))
        // This page is loaded while incognito and must not be recorded, so only the next tab's
        // visit brings the count to 2.
        web.pageLoaded("https://secret.example/", "Secret")
        act.newTab()
        act.tab.web.pageLoaded("https://example.org/", "Org")
        waitUntil("second visit") { history().size == 2 }
        // Newest first.
        assertEquals(listOf("https://example.org", "https://example.com"), history().map { it.url })

        // Three days back is 3 × 86,400,000 ms = 259,200,000 ms, so this row falls under its own
        // date header.
        val old = System.currentTimeMillis() - 3 * 86_400_000L
        runBlocking { AppDatabase.get(app).historyDao().insert(WebHistory(title = "Old", url = "https://old.example", ts = old)) }
        act.menu("历史记录")
        // Taking the for-result intent lets the test build HistoryActivity itself and hand its
        // result back to the home screen.
        val forResult = shadowOf(act).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(HistoryActivity::class.java, forResult.intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.recycler)
        val day = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // Each day starts with a yyyy.MM.dd header, followed by that day's titles newest first;
        // today's group comes before the older one.
        val expected = listOf(day.format(Date()), "Org", "Example Domain", day.format(Date(old)), "Old")
        waitUntil("grouped list") {
            // Header rows carry tvDate and entry rows only tvTitle, so the elvis picks whichever
            // view the row has.
            rv.children.map { (it.findViewById<TextView>(R.id.tvDate) ?: it.findViewById(R.id.tvTitle)).text.toString() }.toList() == expected
        }

        rv.row("Example Domain").performClick()
        assertTrue(screen.isFinishing)
        // Delivers the finished screen's result as the system would; the chosen entry opens in a
        // new, third tab that loads the stored address without the slash.
        shadowOf(act).receiveResult(forResult.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        assertEquals(3, act.fragmentList.size)
        assertEquals("https://example.com", shadowOf(act.tab.web).lastLoadedUrl)

        // Built without an intent, so the screen opens fresh.
        val again = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        again.findViewById<View>(R.id.tvClear).performClick()
        waitUntil("history cleared") { history().isEmpty() && again.findViewById<RecyclerView>(R.id.recycler).childCount == 0 }

        // the "Org" tab's next page has no title yet: it is kept under its own address
        act.fragmentList[1].web.pageLoaded("https://example.org/untitled")
        waitUntil("untitled visit") { history().map { it.title } == listOf("https://example.org/untitled") }
    }

    @Test
    fun menuTogglesNoImageAndTranslate() {
        val act = startHome()
        act.newTab()
        act.menu("无图模式")
        // The toggle reaches every open tab, including the one added just before.
        for (f in act.fragmentList) assertTrue(f.web.settings.blockNetworkImage)
        waitUntil("no-image stored") { runBlocking { app.isNoImageEnabled() } }
        assertTrue(act.menuShowsOn("无图模式"))
        act.newTab()
        // A tab created later picks up the stored no-image state.
        assertFalse(act.tab.web.settings.loadsImagesAutomatically)

        val web = act.tab.web
        act.type("example.com")
        web.pageLoaded("http://example.com/", "Example")
        act.menu("翻译")
        assertTrue(act.menuShowsOn("翻译"))
        val wrap = "https://fanyi.baidu.com/transpage?query=%s&from=auto&to=zh&source=url&render=1"
        assertEquals(wrap.format("http%3A%2F%2Fexample.com%2F"), shadowOf(web).lastLoadedUrl)
        act.type("example.org")
        assertEquals(wrap.format("http%3A%2F%2Fexample.org"), shadowOf(web).lastLoadedUrl)
        act.menu("翻译")
        // Turning translation off loads the page's unwrapped address.
        assertEquals("http://example.org", shadowOf(web).lastLoadedUrl)
        assertFalse(act.menuShowsOn("翻译"))
        // an escaped "&" in the page's own query comes back as it was
        act.menu("翻译")
        act.type("example.org/?q=a%26b")
        act.menu("翻译")
        assertEquals("http://example.org/?q=a%26b", shadowOf(web).lastLoadedUrl)

        act.menu("无痕模式")
        // Incognito switches the tab's cache mode to no-cache, and switching it off restores the
        // default.
        assertEquals(WebSettings.LOAD_NO_CACHE, web.settings.cacheMode)
        act.menu("无痕模式")
        assertEquals(WebSettings.LOAD_DEFAULT, web.settings.cacheMode)
        assertFalse(act.menuShowsOn("无痕模式"))
    }

    @Test
    fun fontSizeAppliesToEveryTabAndIsKept() {
        val act = startHome()
        act.newTab()
        act.menu("字体大小")
        var d = dialog(act, "font_size")
        // The dialog opens showing the stored percentage, which is 100% at first.
        assertEquals("100%", d.findViewById<TextView>(R.id.tvPercent).text.toString())
        d.findViewById<Slider>(R.id.slider).value = 150f
        d.findViewById<View>(R.id.btnOk).performClick(); idle()
        // The new zoom reaches both open tabs and is written to storage, and a tab opened
        // afterwards starts at 150.
        for (f in act.fragmentList) assertEquals(150, f.web.settings.textZoom)
        waitUntil("zoom stored") { runBlocking { app.getTextZoomPercent() } == 150 }
        act.newTab()
        assertEquals(150, act.tab.web.settings.textZoom)
        act.menu("字体大小")
        d = dialog(act, "font_size")
        // When reopened, the dialog shows the stored value instead of the default.
        assertEquals("150%", d.findViewById<TextView>(R.id.tvPercent).text.toString())
    }

    @Test
    fun cleanClearsTheTickedData() {
        val act = startHome()
        val web = act.tab.web
        web.pageLoaded("https://example.com/", "Example")
        waitUntil("visit recorded") { history().isNotEmpty() }
        CookieManager.getInstance().setCookie("https://example.com", "a=1")

        act.menu("清理")
        val d = dialog(act, "clean_data_dialog")
        // Ticks the page cache, form data and cookie boxes; the checks below cover those three and
        // also find the history empty.
        for (id in listOf(R.id.cb_page_cache, R.id.cb_form, R.id.cb_cookies)) d.findViewById<CheckBox>(id).isChecked = true
        d.findViewById<View>(R.id.btnOk).performClick()
        // The toast text is the signal that the whole clean job has finished.
        waitUntil("clean finished") { ShadowToast.getTextOfLatestToast() == "清理完成" }
        assertTrue(history().isEmpty())
        assertTrue(shadowOf(web).wasClearCacheCalled())
        assertTrue(shadowOf(web).wasClearFormDataCalled())
        assertEquals(null, CookieManager.getInstance().getCookie("https://example.com"))
    }

    @Test
    fun settingsRowsPersistShowAgainAndTakeEffect() {
        val act = startHome()
        act.findViewById<View>(R.id.btnMenu).performClick(); idle()
        dialog(act, "actions_dialog").findViewById<View>(R.id.ivBottomSetting).performClick(); idle()
        val intent = shadowOf(act).nextStartedActivity
        // The settings icon starts SettingsActivity, and the captured intent is reused to build
        // that screen here.
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        // Order matters: states() reports in this order, and the SettingsState compared below
        // lists the same settings in the same positions.
        val rows = listOf(
            R.id.rowKeepScreenOn, R.id.rowFollowSystem, R.id.rowAllowWindow, R.id.rowDisableCookie, R.id.rowDisableJs,
            R.id.rowForceZoom, R.id.rowAdBlock, R.id.rowAggressive, R.id.rowBlockWindow
        )
        // Some rows hold a switch and others a check box; whichever is present gives the row's
        // state.
        fun Activity.states() = rows.map {
            val row = findViewById<View>(it)
            (row.findViewById<CompoundButton>(R.id.sw) ?: row.findViewById(R.id.cb)).isChecked
        }
        // Defaults follow the rows order; only allow window (index 2) and ad block (index 6) start
        // on.
        val defaults = listOf(false, false, true, false, false, false, true, false, false)
        val flipped = defaults.map { !it }
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        waitUntil("stored values shown") { screen.states() == defaults }
        // One click per row toggles each setting once.
        for (id in rows) screen.findViewById<View>(id).performClick()
        waitUntil("all stored") {
            // These are exactly the flipped values, as stored.
            runBlocking { app.settingsFlow().first() } == SettingsState(true, true, false, true, true, true, false, true, true)
        }
        // A fresh instance reads from storage, which shows that the values persist.
        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil("shown again") { reopened.states() == flipped }

        // ad block: the menu shows and writes the same setting
        waitUntil("menu sees ad block off") { !act.menuShowsOn("拦截广告") }
        act.menu("拦截广告")
        // Index 6 is rowAdBlock, so the menu's toggle shows up on the settings screen.
        waitUntil("settings screen sees ad block on") { reopened.states()[6] }

        // Each flipped setting takes effect: the keep-screen-on flag and system night mode apply
        // here, and a new tab gets JavaScript off, multiple windows off, built-in zoom on and
        // cookies refused.
        waitUntil("window kept on") { act.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        act.newTab()
        val ws = act.tab.web.settings
        assertFalse(ws.javaScriptEnabled)
        assertFalse(ws.supportMultipleWindows())
        assertTrue(ws.builtInZoomControls)
        assertFalse(CookieManager.getInstance().acceptCookie())
        // Switching incognito on and off, and cleaning cookies below, must both leave cookies
        // refused while the disable-cookie setting holds.
        act.menu("无痕模式")
        act.menu("无痕模式")
        assertFalse(CookieManager.getInstance().acceptCookie())
        act.menu("清理")
        val clean = dialog(act, "clean_data_dialog")
        clean.findViewById<CheckBox>(R.id.cb_cookies).isChecked = true
        clean.findViewById<View>(R.id.btnOk).performClick()
        waitUntil("clean finished") { ShadowToast.getTextOfLatestToast() == "清理完成" }
        assertFalse(CookieManager.getInstance().acceptCookie())
    }
}
