package com.jalvinor.browser.tunnel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.HomeTile
import com.jalvinor.browser.leaf.LeafManager
import com.jalvinor.browser.ui.account.AccountActivity
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.home.model.HomeViewModel
import com.jalvinor.browser.web.WebViewConfigurator
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TunnelJobsTest {
    companion object {
        /**
         * Touching Backend.server before the first test runs its initialization once.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    /**
     * A getter, so it is read again for each test and follows the Application Robolectric makes
     * for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller the helpers build, the account screen included, so closeAll can pause, stop
     * and destroy each one.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * A new process starts without the tunnel statics, and also without the view-model factory singleton (which keeps
     * the first Application of this JVM) and WebViews attached by earlier tests (LeafManager writes to the first one's files).
     */
    @Before fun freshProcess() {
        // Setting the cached factory to null makes the next ViewModelProvider lookup build one for
        // this test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (WebViewConfigurator::class.java.getDeclaredField("attached").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Constant.isStart = false
        Constant.NODEDATA = null
        Constant.NODEDATA_LIST = null
    }

    @After fun disconnect() {
        // The WebView proxy is turned off and the looper drained before LeafManager stops. Then
        // every activity is destroyed and the statics are cleared again, so the next test starts
        // with the tunnel off and no node.
        WebViewConfigurator.setProxyEnabled(false)
        idle()
        LeafManager.stop()
        closeAll()
        Constant.isStart = false
        Constant.NODEDATA = null
        Constant.NODEDATA_LIST = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Controllers are torn down in build order and the list is then emptied, so calling it again
     * after a mid-test closeAll repeats nothing.
     */
    private fun closeAll() = started.onEach { it.pause().stop().destroy() }.clear()

    /**
     * Polls for up to 15 s. Each round idles the main looper and returns the first non-null value
     * of what, else sleeps 20 ms. Past the deadline, check throws IllegalStateException. Boolean
     * conditions use takeIf to turn false into null.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun inboundOpen() = runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", 1087), 300) } }.isSuccess
    private fun text(act: HomeActivity, id: Int) = act.findViewById<TextView>(id).text.toString()
    /**
     * Reads the settings of the first outbound in leaf.json. It throws when the file is absent, so
     * it is only called after connect.
     */
    private fun leafOutbound() = JSONObject(File(app.filesDir, "leaf.json").readText())
        .getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings")

    /** The home tab once its tiles (the server's nav sites) have loaded. */
    private fun home(): HomeActivity {
        val act = Robolectric.buildActivity(HomeActivity::class.java).also { started += it }.setup().get()
        val vm = ViewModelProvider(act)[HomeViewModel::class.java]
        // The first NavSite tile shows that the server's tiles reached the view model.
        waitFor { vm.tiles.value?.firstOrNull { it is HomeTile.NavSite } }
        return act
    }

    /** Logged in through the account screen, then a share group (with the server's tunnel nodes) filled by its code. */
    private fun homeWithShareGroup(): HomeActivity {
        val acc = Robolectric.buildActivity(AccountActivity::class.java).also { started += it }.setup().get()
        acc.findViewById<EditText>(R.id.etAccount).setText(Backend.USER)
        acc.findViewById<EditText>(R.id.etPassword).setText(Backend.PASSWORD)
        // Login goes through the UI and is awaited until the account screen shows the user name.
        acc.findViewById<View>(R.id.btnLogin).performClick()
        waitFor { acc.findViewById<TextView>(R.id.tvUserAccount).text.toString().takeIf { it == Backend.USER } }
        // The share is created directly on the backend and then filled into the home view model
        // with a no-op callback. The region group turning visible is taken as the sign that the
        // group's nodes arrived.
        val code = Backend.server.share(Backend.USER, "Tunnel group", "https://example.com/")
        val act = home()
        ViewModelProvider(act)[HomeViewModel::class.java].fillShareAndInsert(act, code) { _, _ -> }
        waitFor { act.findViewById<View>(R.id.langGroup).takeIf { it.visibility == View.VISIBLE } }
        return act
    }

    private fun connect(act: HomeActivity) {
        act.findViewById<View>(R.id.btnConnect).performClick()
        // Connecting counts as done once the JVM property http.proxyPort reads 1087.
        waitFor { System.getProperty("http.proxyPort")?.takeIf { it == "1087" } }
    }

    @Test
    fun connectStartsStandInOnChosenNodePointsWebViewsAtItAndPostsStat() {
        val act = homeWithShareGroup()
        // The node shown before connecting, and its stat count, are kept to compare after the
        // connect.
        val shown = Constant.NODEDATA!!
        val stats = Backend.server.statCount(Backend.USER, shown.id)
        connect(act)

        assertEquals(R.drawable.bg_connect_square_on, shadowOf(act.findViewById<View>(R.id.btnConnect).background).createdFromResId)
        assertEquals("全局隧道·点击上方图标断开隧道链接", text(act, R.id.tvHint))
        val node = Constant.NODEDATA!!
        assertEquals(shown.pid, node.pid)
        // The first outbound in leaf.json must point at the chosen node's host and port. toInt
        // makes the port comparable with the JSON int.
        assertEquals(node.host, leafOutbound().getString("address"))
        assertEquals(node.port.toInt(), leafOutbound().getInt("port"))
        val viaProxy = URL(Backend.server.baseUrl() + "adblock/easylist.txt")
            .openConnection(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1087))) as HttpURLConnection
        assertEquals(200, viaProxy.responseCode)
        assertEquals("127.0.0.1", System.getProperty("http.proxyHost"))
        // The stat is posted asynchronously, so the count is polled until it is exactly one
        // higher.
        waitFor { Backend.server.statCount(Backend.USER, shown.id).takeIf { it == stats + 1 } }
    }

    @Test
    fun disconnectResetsProxyAndStopsStandIn() {
        val act = homeWithShareGroup()
        connect(act)
        // A second press turns the tunnel off. The wait ends when nothing accepts on port 1087.
        act.findViewById<View>(R.id.btnConnect).performClick()
        waitFor { (!inboundOpen()).takeIf { it } }

        // Disconnect leaves http.proxyHost as an empty string rather than removing it.
        assertEquals("", System.getProperty("http.proxyHost"))
        assertEquals(R.drawable.bg_connect_square_off, shadowOf(act.findViewById<View>(R.id.btnConnect).background).createdFromResId)
        assertEquals("点击上方圆标链接隧道", text(act, R.id.tvHint))
        assertFalse(Constant.isStart)
    }

    @Test
    fun regionChosenInPopupIsKeptAcrossRestartAndUsedAtNextConnect() {
        var act = homeWithShareGroup()
        act.findViewById<View>(R.id.langGroup).performClick()
        idle()
        val rv = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvLang)
        // Measuring and laying out the RecyclerView at 1080x1920 makes it bind its rows. Before
        // layout, childCount is 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(listOf("Local A", "Local B"), rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        // Choosing the second row changes the home title at once.
        rows[1].performClick()
        assertEquals("Local B", text(act, R.id.tvTitle))
        // closeAll followed by freshProcess imitates a restart, with activities gone and statics
        // cleared. The title on the new home screen must therefore come from state kept outside
        // Constant.
        closeAll()
        freshProcess()
        act = home()
        assertEquals("Local B", text(act, R.id.tvTitle))
        connect(act)
        // The next connect uses the kept region, whose node gives port 1082 in leaf.json.
        assertEquals(1082, leafOutbound().getInt("port"))
    }

    @Test
    fun connectWithNoNodeKeepsTunnelOffWithoutCrash() {
        // Without a share group there is no node, so pressing connect must leave the hint hidden,
        // the button off, no leaf.json and nothing listening on 1087.
        val act = home()
        act.findViewById<View>(R.id.btnConnect).performClick()
        idle()

        assertEquals(View.INVISIBLE, act.findViewById<View>(R.id.tvHint).visibility)
        assertEquals(R.drawable.bg_connect_square_off, shadowOf(act.findViewById<View>(R.id.btnConnect).background).createdFromResId)
        assertFalse(Constant.isStart)
        assertFalse(File(app.filesDir, "leaf.json").exists())
        assertFalse(inboundOpen())
    }
}
