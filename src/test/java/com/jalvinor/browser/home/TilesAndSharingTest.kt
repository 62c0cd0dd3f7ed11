/*
 * Robolectric tests of the home screen's shortcut tiles and of the bookmark-sharing screen, run
 * against the shared backend through the Drive helpers and NetworkClient. Tile tests log in, start
 * HomeActivity, wait for the tile titles and also check what BookmarksLocalCache holds. share()
 * creates share groups directly on the server, so a test can set up groups before any screen
 * opens. Sharing tests reach ShareBookmarkActivity from the menu's share icon and use settle() to
 * wait for the refresh layout to go idle before each check. qr() decodes the shown QR bitmap with
 * ZXing.
 */
package com.jalvinor.browser.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.bookmark.Drive
import com.jalvinor.browser.data.HomeTile
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.local.BookmarksLocalCache
import com.jalvinor.browser.data.local.LocalState
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.BookMarkReq
import com.jalvinor.browser.data.request.ShareSaveReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.NavItem
import com.jalvinor.browser.data.response.ShareBookmarkPage
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.ui.dialog.ActionsDialog
import com.jalvinor.browser.ui.dialog.BookmarkPickerDialog
import com.jalvinor.browser.ui.dialog.BookmarkSharecodeDialog
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.home.model.HomeViewModel
import com.jalvinor.browser.ui.share.BookmarkShareDialog
import com.jalvinor.browser.ui.share.ShareBookmarkActivity
import com.jalvinor.browser.ui.share.ShareGroupDialog
import com.jalvinor.browser.ui.share.ShareSuccessDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
class TilesAndSharingTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
        /**
         * The nav titles, in the order the tiles must show them.
         */
        val NAV = listOf("Example", "Example Org", "Example Net")
    }

    private lateinit var home: HomeActivity
    /**
     * These getters re-query on each access, so they follow whatever home currently points at;
     * cache reads the stored state afresh every time.
     */
    private val tiles get() = home.findViewById<RecyclerView>(R.id.rvShortcuts)
    private val web get() = shadowOf(home.findViewById<WebView>(R.id.webView))
    private val cache get() = BookmarksLocalCache(home.application).read()

    /**
     * Creates a share group on the server from the bookmarks whose titles match; getOrThrow turns
     * any request failure into a test failure.
     */
    private fun share(name: String, vararg bookmarkTitles: String): ShareGroup = runBlocking {
        val ids = Drive.bookmarks().filter { it.title in bookmarkTitles }.map { it.id }
        NetworkClient.post<ApiResp<ShareGroup>>("server/bookmark/share/save", ShareSaveReq(name, ids)).getOrThrow().data
    }

    private fun startHome(tileTitles: List<String>) {
        home = Drive.home()
        // Waits until the tiles show exactly the expected titles, in that order.
        Drive.until("tiles $tileTitles") { Drive.titles(tiles) == tileTitles }
    }

    private fun fillCode(code: String) {
        Drive.row(tiles, "添加").performClick(); Drive.idle()
        // Takes the last BookmarkSharecodeDialog, so a dialog left over from an earlier fillCode
        // call is not the one filled.
        val dlg = home.fragmentList[0].childFragmentManager.fragments.filterIsInstance<BookmarkSharecodeDialog>().last()
        dlg.requireView().findViewById<EditText>(R.id.etTitle).setText(code)
        dlg.requireView().findViewById<View>(R.id.btnOk).performClick()
    }

    @Test
    fun tilesShowTheSortedNavSitesAndPlusAndANavTileOpensItsUrl() {
        Drive.login()
        startHome(NAV)
        // There is one item beyond the nav sites: with three sites the adapter has 4 items, the
        // extra one being the plus tile named "添加".
        assertEquals(NAV.size + 1, tiles.adapter!!.itemCount)
        Drive.row(tiles, "Example Org").performClick()
        assertEquals("https://example.org/", web.lastLoadedUrl)
        // The server's nav list is also written to the local cache in the same order.
        assertEquals(NAV, cache.nav.map { it.name })
    }

    @Test
    fun cachedTilesShowBeforeTheServerAnswersAndStayWhenItIsUnreachable() {
        Drive.login()
        val app = RuntimeEnvironment.getApplication()
        // Seeds the cache with one site before the activity exists.
        BookmarksLocalCache(app).write(LocalState(nav = listOf(NavItem(9, "Cached", "", "https://cached.example/", 1))))
        // The activity is only created, not started, so the observer below is attached before the
        // first tile list can arrive.
        val start = Robolectric.buildActivity(HomeActivity::class.java).create()
        home = start.get()
        val seen = mutableListOf<List<String>>()
        ViewModelProvider(home)[HomeViewModel::class.java].tiles.observeForever { list ->
            seen += list.mapNotNull { (it as? HomeTile.NavSite)?.dto?.name }
        }
        start.start().resume().visible()
        Drive.until("server tiles") { Drive.titles(tiles) == NAV }
        // The first non-empty list seen came from the cache, before the server's reply replaced
        // it.
        assertEquals(listOf("Cached"), seen.first { it.isNotEmpty() })
        assertEquals(NAV, cache.nav.map { it.name })

        // With the server unreachable, a fresh home screen must keep showing the cached tiles;
        // finally restores the server for later tests.
        Backend.server.offline = true
        try {
            startHome(NAV)
            // Idling and a real sleep give the failing request time to finish before the check.
            Drive.idle(1000); Thread.sleep(500); Drive.idle(500)
            assertEquals(NAV, Drive.titles(tiles))
        } finally {
            Backend.server.offline = false
        }
    }

    @Test
    fun aShareCodeAddsAGroupTileWhoseLinksOpenAndLongPressDeletesIt() {
        Drive.login()
        Drive.resetBookmarks("g1", "g2")
        val group = share("Grp", "g1", "g2")
        startHome(NAV)
        fillCode(group.shareCode!!)
        Drive.until("group tile") { Drive.titles(tiles) == NAV + "Grp" }
        // The added group is stored in the cache's share pages.
        assertEquals(listOf("Grp"), cache.sharePages.map { it.name })

        Drive.row(tiles, "Grp").performClick(); Drive.idle()
        val dlg = Drive.dialog<ShareGroupDialog>(home)
        val links = dlg.requireView().findViewById<RecyclerView>(R.id.rvLinks)
        Drive.until("links") { Drive.titles(links) == listOf("g1", "g2") }
        Drive.row(links, "g2").performClick(); Drive.idle()
        // Tapping a link loads it in the web view and dismisses the group dialog.
        assertEquals("https://g2.example/", web.lastLoadedUrl)
        assertFalse(dlg.isAdded)

        Drive.row(tiles, "Grp").performLongClick(); Drive.idle()
        // A long press opens a popup window whose delete button removes both the tile and the
        // cached group.
        shadowOf(home.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnDelete).performClick()
        Drive.until("group tile removed") { Drive.titles(tiles) == NAV }
        assertTrue(cache.sharePages.isEmpty())
    }

    @Test
    fun anUnknownOrEmptyShareCodeLeavesTheTilesAndSaysWhy() {
        Drive.login()
        startHome(NAV)
        fillCode("NOSUCH99")
        // The server's message for an unknown code is shown as the toast.
        Drive.until("unknown code message") { ShadowToast.getTextOfLatestToast() == "share code not found" }
        // A blank code is refused with its own message, and the tiles stay as they were.
        fillCode("  ")
        Drive.until("empty code message") { ShadowToast.getTextOfLatestToast() == "分享码为空" }
        assertEquals(NAV, Drive.titles(tiles))
    }

    // ---- the sharing screen ----

    private lateinit var screen: ShareBookmarkActivity
    private val groups get() = screen.findViewById<RecyclerView>(R.id.recycler)
    private val refresh get() = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    /**
     * A check counts only once the refresh layout is idle, so a half-loaded list is never
     * compared.
     */
    private fun settle(what: String, cond: () -> Boolean) = Drive.until(what) { refresh.state == RefreshState.None && cond() }

    /** Logs in, sets bookmarks, opens the sharing screen from the menu's share icon. */
    private fun openSharing(vararg bookmarks: String, groupsFirst: (() -> Unit)? = null) {
        Drive.login()
        Drive.resetBookmarks(*bookmarks)
        // Runs after the bookmarks are reset and before the screen opens, so these groups are
        // already on the server for the first page load.
        groupsFirst?.invoke()
        home = Drive.home()
        home.findViewById<View>(R.id.btnMenu).performClick(); Drive.idle()
        Drive.dialog<ActionsDialog>(home).requireView().findViewById<View>(R.id.ivBottomShare).performClick()
        // The share icon starts ShareBookmarkActivity, and the test builds that screen from the
        // captured intent.
        val started: Intent = shadowOf(home).nextStartedActivity
        assertEquals(ShareBookmarkActivity::class.java.name, started.component!!.className)
        screen = Robolectric.buildActivity(ShareBookmarkActivity::class.java, started).setup().get()
        Drive.idle(500)
        settle("first page") { true }
    }

    /**
     * Waits for the QR bitmap, copies its pixels into an int array and decodes them with ZXing,
     * returning the encoded text.
     */
    private fun qr(dlg: ShareSuccessDialog): String {
        val iv = dlg.requireView().findViewById<ImageView>(R.id.ivQr)
        Drive.until("QR code") { iv.drawable is BitmapDrawable }
        val bmp = (iv.drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
    }

    /**
     * The address that a share code's QR is expected to carry, built from the backend's base URL.
     */
    private fun shareUrl(code: String) = Backend.server.baseUrl() + "share/?sharecode=" + code

    @Test
    fun myShareGroupsLoadPageByPageAndARowExpandsToItsLinks() {
        openSharing("l1")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyView).visibility)
        // Load-more is still accepted on an empty list, and it settles with nothing added.
        assertTrue(refresh.autoLoadMore())
        settle("load-more on an empty list to end") { true }

        // Creates 21 groups named s00 to s20, each holding l1.
        repeat(21) { share("s%02d".format(it), "l1") }
        refresh.autoRefresh()
        // The first page holds 20 groups, and the second brings the one left over, 21 in all.
        settle("page 1") { groups.adapter!!.itemCount == 20 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.emptyView).visibility)
        refresh.autoLoadMore()
        settle("page 2") { groups.adapter!!.itemCount == 21 }

        val row = Drive.row(groups, "s20")
        // A group row starts collapsed; clicking it shows its child list with the bookmark titles.
        assertEquals(View.GONE, row.findViewById<View>(R.id.childRecycler).visibility)
        row.performClick()
        Drive.until("expanded to its links") {
            Drive.row(groups, "s20").findViewById<RecyclerView>(R.id.childRecycler).let { it.isShown && Drive.titles(it) == listOf("l1") }
        }
    }

    @Test
    fun createShareChecksNameAndPicksThenShowsItsCodeAndQr() {
        // Twelve bookmarks, c00 to c11, which is more than the ten that one share can take.
        openSharing(*Array(12) { "c%02d".format(it) })
        // Waits until the server's share-code parameter is stored before opening the create
        // dialog.
        Drive.until("server config") { runBlocking { AppConfigStore.shareCodeParamFlow(home).first() } != null }
        screen.findViewById<View>(R.id.btnCreate).performClick(); Drive.idle()
        val dlg = Drive.dialog<BookmarkShareDialog>(screen)
        val v = dlg.requireView()
        fun submit(name: String, expected: String) {
            v.findViewById<EditText>(R.id.etName).setText(name)
            v.findViewById<View>(R.id.btnSubmit).performClick(); Drive.idle()
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        // The checks run in this order, each with its own toast: a blank name, then a name over
        // four characters ("Named" has five), then an empty pick list.
        submit(" ", "请输入分享名称")
        submit("Named", "分享名称最多 4 个字")
        submit("Mine", "请至少添加 1 个书签")

        // Opens the picker from the "+ 添加书签" row of the selected list; when pull is set, the
        // picker is refreshed before picking.
        fun pick(vararg titles: String, pull: Boolean = false) {
            Drive.row(v.findViewById(R.id.rvSelected), "+ 添加书签").performClick(); Drive.idle()
            val picker = Drive.dialog<BookmarkPickerDialog>(screen)
            val rv = picker.requireView().findViewById<RecyclerView>(R.id.rv)
            val pulled = picker.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (pull) assertTrue(pulled.autoRefresh())
            Drive.idle(500)
            Drive.until("picker loaded") { pulled.state == RefreshState.None }
            titles.forEach { Drive.row(rv, it).performClick(); Drive.idle() }
            picker.requireView().findViewById<View>(R.id.btnOk).performClick(); Drive.idle()
        }
        pick("c00", "c01", "c02", "c03", "c04")
        assertEquals("已选择 5/10", v.findViewById<TextView>(R.id.tvCount).text.toString())
        // The picker is reused for the second round; pulled, it loads a bookmark added meanwhile.
        runBlocking { NetworkClient.post<ApiResp<Any>>("server/bookmark/save", BookMarkReq(0, "new", "https://new.example/")).getOrThrow() }
        // Six more taps on top of five make 11 against a limit of 10: the count stops at 10/10 and
        // the limit toast is shown.
        pick("new", "c05", "c06", "c07", "c08", "c09", pull = true)
        assertEquals("最多选择 10 个书签", ShadowToast.getTextOfLatestToast())
        assertEquals("已选择 10/10", v.findViewById<TextView>(R.id.tvCount).text.toString())

        v.findViewById<EditText>(R.id.etName).setText("Mine")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        Drive.until("share saved") { screen.supportFragmentManager.fragments.any { it is ShareSuccessDialog } }
        val created = Drive.dialog<ShareSuccessDialog>(screen)
        // The server now holds exactly one group, and it has all 10 bookmarks.
        val saved = runBlocking { NetworkClient.get<ApiResp<ShareBookmarkPage>>("server/bookmark/share/page").getOrThrow() }.data.list.single()
        assertEquals(10, saved.bookmarkList.size)
        // The code is shown after the label and two spaces.
        assertEquals("分享码：  " + saved.shareCode, created.requireView().findViewById<TextView>(R.id.tvCode).text.toString())
        assertEquals(shareUrl(saved.shareCode!!), qr(created))
        created.requireView().findViewById<View>(R.id.btnCopy).performClick()
        assertEquals(saved.shareCode, Drive.clip(screen))
    }

    @Test
    fun groupMenuCopiesTheCodeShowsTheQrAndDeletes() {
        lateinit var a: ShareGroup
        // B is created before A; a is set inside the lambda and read after openSharing returns.
        openSharing("m1") { share("B", "m1"); a = share("A", "m1") }
        settle("groups") { groups.adapter!!.itemCount == 2 }
        fun menu(): View {
            // The popup is reopened for every action.
            Drive.row(groups, "A").findViewById<View>(R.id.ivMore).performClick(); Drive.idle()
            return shadowOf(screen.application).latestPopupWindow.contentView
        }
        menu().findViewById<View>(R.id.tvCopyCode).performClick()
        assertEquals(a.shareCode, Drive.clip(screen))
        menu().findViewById<View>(R.id.tvQrcode).performClick(); Drive.idle()
        // The dialog type comes from qr's parameter, ShareSuccessDialog.
        assertEquals(shareUrl(a.shareCode!!), qr(Drive.dialog(screen)))
        menu().findViewById<View>(R.id.tvDelete).performClick()
        Drive.until("deleted") { ShadowToast.getTextOfLatestToast() == "删除成功" }
        refresh.autoRefresh()
        Drive.idle(500)
        // A refresh from the server confirms the deletion: one group is left, and it is B.
        settle("still gone after a refresh") { groups.adapter!!.itemCount == 1 }
        Drive.row(groups, "B")
    }
}
