/*
 * Robolectric tests for the bookmark list and the bookmark menu actions. They drive the UI as a
 * user would and check results on the stub backend through the app's own NetworkClient. Drive
 * holds the shared steps: logging in through the account screen, resetting the user's bookmarks
 * and shares on the server, opening the "more" menu, and finding list rows by their text. A
 * typical test logs in, seeds the server, opens HomeActivity and taps "书签". It then builds
 * BookmarkActivity itself from the intent the home screen tried to start, and closeList hands that
 * screen's result back to home. Waits go through Drive.until, which advances the looper clock and
 * also sleeps in real time so the app's IO coroutines can finish.
 */
package com.jalvinor.browser.bookmark

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.BookMarkReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.BookmarkPage
import com.jalvinor.browser.data.response.ShareBookmarkPage
import com.jalvinor.browser.ui.account.AccountActivity
import com.jalvinor.browser.ui.bookmark.BookmarkActivity
import com.jalvinor.browser.ui.bookmark.BookmarkViewModel
import com.jalvinor.browser.ui.dialog.ActionsDialog
import com.jalvinor.browser.ui.dialog.BookmarkEditDialog
import com.jalvinor.browser.ui.home.HomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives the app as a user would, for the bookmark and sharing tests. */
internal object Drive {
    /**
     * Advances the main looper's clock by ms and runs every task due by then, so delayed posts
     * fire. With ms = 0 it runs only tasks that are already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper and the app's IO coroutines run until [cond] holds. */
    fun until(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Checks cond before every step, so a condition that already holds returns at once.
        // Otherwise each round advances the looper 50 ms and sleeps 10 ms of real time.
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50); Thread.sleep(10)
        }
    }

    /**
     * Logs in as the backend's user through the account screen. First drops the shared view-model
     * factory, which would otherwise hand an earlier test's Application (and data dir) to AndroidViewModels.
     */
    fun login() {
        // Clears the private static by reflection under its field name. getDeclaredField throws if
        // no field has that name.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val act = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.etAccount).setText(Backend.USER)
        act.findViewById<EditText>(R.id.etPassword).setText(Backend.PASSWORD)
        act.findViewById<View>(R.id.btnLogin).performClick()
        until("login") { ShadowToast.getTextOfLatestToast() == "登录成功" }
    }

    /** Server state for the logged-in user, read and set through the app's own client. */
    fun bookmarks() = runBlocking {
        // A limit of 1000 fetches the test's bookmarks in one page. getOrThrow turns a failed call
        // into a test failure.
        NetworkClient.get<ApiResp<BookmarkPage>>("server/bookmark/page", mapOf("limit" to 1000)).getOrThrow().data.list
    }

    fun resetBookmarks(vararg titles: String) = runBlocking {
        val ids = bookmarks().map { it.id }
        // The delete call is made only when there is something to delete.
        if (ids.isNotEmpty()) NetworkClient.post<ApiResp<Any>>("server/bookmark/delete", mapOf("ids" to ids)).getOrThrow()
        NetworkClient.get<ApiResp<ShareBookmarkPage>>("server/bookmark/share/page", mapOf("limit" to 1000)).getOrThrow()
            .data.list.forEach { NetworkClient.post<ApiResp<Any>>("server/bookmark/share/delete", mapOf("id" to it.id)).getOrThrow() }
        titles.reversed().forEach { t ->
            NetworkClient.post<ApiResp<Any>>("server/bookmark/save", BookMarkReq(0, t, "https://$t.example/")).getOrThrow()
        }
    }

    /**
     * The idle after setup lets posted startup work run before the test goes on.
     */
    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** Opens the "more" menu and taps the action with this title. */
    fun menu(home: HomeActivity, title: String) {
        home.findViewById<View>(R.id.btnMenu).performClick(); idle()
        // last() takes the most recently added ActionsDialog in case an earlier one is still
        // attached.
        val dlg = home.supportFragmentManager.fragments.filterIsInstance<ActionsDialog>().last()
        row(dlg.requireView().findViewById(R.id.rvActions), title).performClick(); idle()
    }

    /** The row of a list that shows [text], scrolling the list until that row is laid out. */
    fun row(rv: RecyclerView, text: String): View {
        var at = 0
        // Each failed check scrolls to the next adapter position, wrapping around with %. maxOf(1,
        // …) avoids dividing by zero when the adapter is empty; in that case the wait simply times
        // out.
        until("row '$text'") {
            (0 until rv.childCount).any { texts(rv.getChildAt(it)).contains(text) }
                .also { if (!it) rv.scrollToPosition(at++ % maxOf(1, rv.adapter!!.itemCount)) }
        }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /**
     * Only rows currently laid out are read, in child order. Children without a tvTitle are
     * skipped.
     */
    fun titles(rv: RecyclerView): List<String> =
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }

    /**
     * Collects the text of every TextView under v, depth first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The text of the clipboard's first item. It throws when the clipboard has no clip.
     */
    fun clip(act: Activity) = act.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /**
     * reified keeps T at run time for filterIsInstance. last() picks the newest matching fragment
     * and throws if there is none.
     */
    inline fun <reified T> dialog(act: FragmentActivity): T =
        act.supportFragmentManager.fragments.filterIsInstance<T>().last()
}

@RunWith(RobolectricTestRunner::class)
class BookmarkJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    private lateinit var home: HomeActivity
    private lateinit var request: Intent
    private lateinit var bm: BookmarkActivity
    private val refresh get() = bm.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    private val list get() = bm.findViewById<RecyclerView>(R.id.recycler)
    /**
     * Asking a provider for bm returns the view model bound to that activity, so the test reads
     * the same selection, items and total the screen uses.
     */
    private val vm get() = ViewModelProvider(bm)[BookmarkViewModel::class.java]

    /** Logs in, sets the user's bookmarks on the server, and opens the list from the menu's 书签. */
    private fun open(vararg titles: String) {
        Drive.login()
        Drive.resetBookmarks(*titles)
        home = Drive.home()
        Drive.menu(home, "书签")
        // Robolectric only records the start. The test builds BookmarkActivity from that recorded
        // intent, so closeList can answer the same request.
        request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(BookmarkActivity::class.java.name, request.component!!.className)
        bm = Robolectric.buildActivity(BookmarkActivity::class.java, request).setup().get()
        Drive.idle(500)
        // The first page counts as loaded once the refresh layout is idle and the adapter holds
        // exactly the seeded number of rows.
        Drive.until("first page") { refresh.state == RefreshState.None && list.adapter!!.itemCount == titles.size }
    }

    /**
     * Every wait also needs the refresh layout idle, so a condition that matches partway through a
     * load does not end the wait.
     */
    private fun settle(what: String, cond: () -> Boolean) = Drive.until(what) { refresh.state == RefreshState.None && cond() }

    /** Hands the list screen's result back to the home screen, as the system does when it closes. */
    private fun closeList() {
        bm.onBackPressedDispatcher.onBackPressed()
        assertTrue(bm.isFinishing)
        // Delivers bm's result code and intent to home as the answer to the recorded request.
        shadowOf(home).receiveResult(request, shadowOf(bm).resultCode, shadowOf(bm).resultIntent)
        Drive.idle()
    }

    /**
     * A long press opens a PopupWindow. Its content view is returned so the test can tap one of
     * its actions.
     */
    private fun popup(title: String): View {
        Drive.row(list, title).performLongClick(); Drive.idle()
        return shadowOf(bm.application).latestPopupWindow.contentView
    }

    /**
     * The URL that tab i's WebView was last asked to load.
     */
    private fun tabUrl(i: Int) = shadowOf(home.fragmentList[i].requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun listLoadsPageByPageAndAnEmptyListEndsItsSpinners() {
        open()
        // autoLoadMore must start a load even on an empty list, and that load must end, returning
        // the layout to its None state.
        assertTrue(refresh.autoLoadMore())
        settle("load-more on an empty list to end") { true }

        // "b%02d" gives b00 to b24, and b00 ends up first in the list.
        Drive.resetBookmarks(*Array(25) { "b%02d".format(it) })
        refresh.autoRefresh()
        // One page holds 20 rows here; the second page adds the other 5, for 25.
        settle("page 1") { list.adapter!!.itemCount == 20 }
        assertEquals("b00", Drive.titles(list).first())
        refresh.autoLoadMore()
        settle("page 2") { list.adapter!!.itemCount == 25 }
    }

    @Test
    fun addDialogSavesAndReloadsButRefusesAnEmptyUrlOrTitle() {
        open("old")
        fun add(title: String, url: String): BookmarkEditDialog {
            bm.findViewById<View>(R.id.btnAdd).performClick(); Drive.idle()
            val dlg = Drive.dialog<BookmarkEditDialog>(bm)
            dlg.requireView().findViewById<EditText>(R.id.etTitle).setText(title)
            dlg.requireView().findViewById<EditText>(R.id.etUrl).setText(url)
            dlg.requireView().findViewById<View>(R.id.btnOk).performClick(); Drive.idle()
            return dlg
        }
        val noUrl = add("News", "")
        // An empty URL puts an error on the URL field and keeps the dialog open. An empty title
        // with a URL is refused with a toast instead.
        assertEquals("请输入网址", noUrl.requireView().findViewById<EditText>(R.id.etUrl).error)
        assertTrue(noUrl.isAdded)
        noUrl.dismiss()
        add("", "news.example")
        assertEquals("标题或链接为空", ShadowToast.getTextOfLatestToast())

        add("News", "news.example")
        settle("reload with the new bookmark") { Drive.titles(list) == listOf("News", "old") }
        assertEquals("http://news.example", Drive.bookmarks().first().url)
    }

    @Test
    fun menuAddBookmarkSavesTheOpenPageOrAsksWithoutOne() {
        Drive.login()
        Drive.resetBookmarks()
        home = Drive.home()
        // With no page open, "添加书签" shows the edit dialog for a typed bookmark.
        Drive.menu(home, "添加书签")
        val dlg = Drive.dialog<BookmarkEditDialog>(home)
        dlg.requireView().findViewById<EditText>(R.id.etTitle).setText("Typed")
        dlg.requireView().findViewById<EditText>(R.id.etUrl).setText("typed.example")
        dlg.requireView().findViewById<View>(R.id.btnOk).performClick()
        Drive.until("typed bookmark saved") { Drive.bookmarks().map { it.title to it.url } == listOf("Typed" to "http://typed.example") }

        // Opens the Example shortcut, then replays a page start and a title so the tab has a
        // current page. The second "添加书签" then saves that page's title and URL without the dialog.
        Drive.row(home.findViewById(R.id.rvShortcuts), "Example").performClick()
        val web = home.findViewById<WebView>(R.id.webView)
        web.webViewClient.onPageStarted(web, "https://example.com/", null)
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Example Domain")
        // the typed save showed the same toast
        ShadowToast.reset()
        Drive.menu(home, "添加书签")
        Drive.until("page saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("Example Domain" to "https://example.com/", Drive.bookmarks().first().let { it.title to it.url })
    }

    @Test
    fun tappedBookmarkOpensInANewForegroundTab() {
        open("t1", "t2")
        Drive.row(list, "t2").performClick()
        // Tapping a row and closing the list must open the bookmark in a new foreground tab at
        // index 1.
        closeList()
        assertEquals(2, home.fragmentList.size)
        assertTrue(home.fragmentList[1].isVisible)
        assertFalse(home.fragmentList[0].isVisible)
        assertEquals("https://t2.example/", tabUrl(1))
    }

    @Test
    fun longPressMenuCopiesDeletesOpensInBackgroundAndEdits() {
        open("p1", "p2", "p3")
        popup("p1").findViewById<View>(R.id.tvCopy).performClick()
        // Copy puts the bookmark's URL on the clipboard.
        assertEquals("https://p1.example/", Drive.clip(bm))

        popup("p3").findViewById<View>(R.id.tvDelete).performClick()
        // After a server-side delete, p3 must also stay gone after a full refresh, with the total
        // at 2.
        settle("p3 gone") { Drive.titles(list) == listOf("p1", "p2") }
        refresh.autoRefresh()
        Drive.idle(500)
        settle("p3 still gone after a refresh") { Drive.titles(list) == listOf("p1", "p2") }
        assertEquals(2, vm.total.value)

        // Gives tab 0 a title so that, after closing, the test can check that this tab is still
        // the one in front.
        Drive.row(home.findViewById(R.id.rvShortcuts), "Example").performClick()
        val web = home.findViewById<WebView>(R.id.webView)
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Example Domain")
        popup("p2").findViewById<View>(R.id.tvOpenBg).performClick()
        // Open in background leaves the list open and adds a tab behind the current one. Edit
        // switches the list into selection mode, which shows the bottom bar.
        assertFalse(bm.isFinishing)
        popup("p1").findViewById<View>(R.id.tvEdit).performClick(); Drive.idle()
        assertEquals(View.VISIBLE, bm.findViewById<View>(R.id.bottomBar).visibility)

        closeList()
        assertEquals(2, home.fragmentList.size)
        assertTrue(home.fragmentList[0].isVisible)
        assertEquals("Example Domain", home.findViewById<TextView>(R.id.btnHome).text.toString())
        assertEquals("https://p2.example/", tabUrl(1))
    }

    @Test
    fun deletingABookmarkAlreadyGoneFromTheServerNeverTakesTheTotalBelowZero() {
        open("gone")
        // The server now holds only "kept" while the list still shows "gone", so deleting "gone"
        // fails with the server's message.
        Drive.resetBookmarks("kept")
        popup("gone").findViewById<View>(R.id.tvDelete).performClick()
        Drive.until("failed delete") { ShadowToast.getTextOfLatestToast() == "no such bookmark" }
        refresh.autoRefresh()
        Drive.idle(500)
        settle("reload") { Drive.titles(list) == listOf("kept") }
        // The failed id is still selected, so this deletes both: one from the server, total 1 - 2.
        popup("kept").findViewById<View>(R.id.tvDelete).performClick()
        settle("deleted") { Drive.titles(list).isEmpty() }
        // The total must stop at 0 rather than reach -1.
        assertEquals(0, vm.total.value)
    }

    @Test
    fun selectionModeSelectsReordersByDragAndDeletesLocally() {
        open("s1", "s2", "s3")
        bm.findViewById<View>(R.id.btnSelect).performClick(); Drive.idle()
        Drive.row(list, "s3").performClick()
        // Tapping a row in selection mode selects it. Ids are mapped back to titles through the
        // current items.
        assertEquals(setOf("s3"), vm.selectedIds.map { id -> vm.items.value!!.first { it.id == id }.title }.toSet())

        // Drag s1 by its handle one row down.
        val row = Drive.row(list, "s1")
        val handle = row.findViewById<View>(R.id.ivMove)
        // The centre of the drag handle, in the list's coordinates: the row's offset plus the
        // handle's offset inside the row.
        val x = row.left + handle.left + handle.width / 2f
        var y = row.top + handle.top + handle.height / 2f
        // Every event has downTime 0, eventTime 0 and metaState 0; only the action and the current
        // y change.
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        Drive.idle(20); touch(MotionEvent.ACTION_DOWN)
        handle.performLongClick()
        // Moves stop 1.2 rows down, past s2's middle but short of s3's; each waits out the layout a swap asks for.
        val endY = y + row.height * 1.2f
        Drive.until("reordered") {
            // Each round moves 0.2 of a row, capped at endY, so after six rounds y stays 1.2 rows
            // below where it started.
            y = minOf(y + row.height * 0.2f, endY); Drive.idle(50); touch(MotionEvent.ACTION_MOVE)
            vm.items.value!!.map { it.title } == listOf("s2", "s1", "s3")
        }
        touch(MotionEvent.ACTION_UP)
        Drive.idle(50)
        assertEquals(listOf("s2", "s1", "s3"), vm.items.value!!.map { it.title })

        bm.findViewById<View>(R.id.btnSelectAll).performClick()
        assertEquals(3, vm.selectedIds.size)
        // Select all picks all 3 rows, and tapping s2 then deselects it, so the delete removes s1
        // and s3.
        Drive.row(list, "s2").performClick()
        bm.findViewById<View>(R.id.btnDelete).performClick(); Drive.idle()
        Drive.until("local delete") { Drive.titles(list) == listOf("s2") }
        // The server still has all 3, which shows the delete here is local only.
        assertEquals(3, Drive.bookmarks().size)

        // Done leaves selection mode: the bottom bar hides and the select button shows again.
        bm.findViewById<View>(R.id.btnDone).performClick(); Drive.idle()
        assertEquals(View.GONE, bm.findViewById<View>(R.id.bottomBar).visibility)
        assertEquals(View.VISIBLE, bm.findViewById<View>(R.id.btnSelect).visibility)
    }
}
