/*
 * Robolectric test of the tab switcher dialog. It adds normal and incognito tabs, switches to
 * tapped rows, closes them and clears the rest, checking titles, the highlighted row, the badge
 * count and whether cookies are accepted. The helpers reopen the switcher through the badge and
 * read rows and highlight from the dialog's RecyclerView, so checks see the views as currently
 * bound.
 */
package com.jalvinor.browser.browse

import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    private fun HomeActivity.switcher(): View {
        findViewById<View>(R.id.tvBadge).performClick(); idle()
        return dialog(this, "tabs")
    }

    /**
     * Idles before returning so pending adapter updates are bound before the rows are read.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.rvTabs).also { idle() }
    private fun View.titles() = rows().children.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }.toList()
    /**
     * A row counts as highlighted only when its background was created from bg_tab_selected.
     */
    private fun View.highlighted() = rows().children.filter {
        shadowOf(it.background).createdFromResId == R.drawable.bg_tab_selected
    }.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }.toList()

    private fun HomeActivity.badge() = findViewById<TextView>(R.id.tvBadge).text.toString()

    @Test
    fun switcherAddsSwitchesAndClosesTheTappedTabs() {
        val act = startHome()
        act.tab.web.pageLoaded("https://a.example/", "A")
        act.switcher().findViewById<View>(R.id.ivAdd).performClick(); idle()
        act.tab.web.pageLoaded("https://b.example/", "B")
        // This button adds an incognito tab, which becomes the shown tab.
        act.switcher().findViewById<View>(R.id.ivNoTrace).performClick(); idle()
        assertTrue(act.tab.incognito)
        act.tab.web.pageLoaded("https://c.example/", "C")
        // There are now three tabs: A, B and the incognito C.
        assertEquals("3", act.badge())

        var sw = act.switcher()
        assertEquals(listOf("A", "B", "C"), sw.titles())
        // Only the shown tab is highlighted.
        assertEquals(listOf("C"), sw.highlighted())
        sw.rows().row("B").performClick(); idle()
        assertEquals("B", act.tab.title)
        assertEquals("B", act.findViewById<TextView>(R.id.btnHome).text.toString())
        assertTrue(CookieManager.getInstance().acceptCookie()) // the shown tab decides, not the last attached

        sw = act.switcher()
        assertEquals(listOf("B"), sw.highlighted())
        sw.rows().row("B").findViewById<View>(R.id.btnClose).performClick(); idle()
        assertEquals("C", act.tab.title)
        // Closing B shows C, which is incognito, so cookies are refused again.
        assertFalse(CookieManager.getInstance().acceptCookie())
        // the list diff lands from a background thread
        waitUntil("rows A, C with C highlighted") { sw.titles() == listOf("A", "C") && sw.highlighted() == listOf("C") }
        // same dialog, positions have shifted: the tab tapped is the one closed
        sw.rows().row("C").findViewById<View>(R.id.btnClose).performClick(); idle()
        // Only A remains; it becomes the shown tab and the badge reads 1.
        assertEquals(listOf("A"), act.fragmentList.map { it.title })
        assertEquals("A", act.tab.title)
        assertEquals("1", act.badge())

        act.switcher().findViewById<View>(R.id.ivAdd).performClick(); idle()
        // Once the incognito tabs are gone, the add button gives a normal tab.
        assertFalse(act.tab.incognito)
        act.tab.web.pageLoaded("https://d.example/", "D")
        // This button keeps only the shown tab D and closes A.
        act.switcher().findViewById<View>(R.id.ivDel).performClick(); idle()
        assertEquals(listOf("D"), act.fragmentList.map { it.title })
        assertEquals("1", act.badge())
        assertEquals(listOf("D"), act.switcher().titles())
    }
}
