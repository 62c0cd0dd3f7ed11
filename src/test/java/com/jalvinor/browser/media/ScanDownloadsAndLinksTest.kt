/*
 * Robolectric tests for the home screen's QR scanner, WebView downloads and navigations that open
 * other apps, each run from a newly set-up HomeActivity. Each test gets its own local HTTP server
 * for download URLs, and the share-code test also calls the shared backend over HTTP to create its
 * data. The scan helper presses the home scan button, builds the ScanActivity it started, feeds it
 * a camera frame or presses back, and hands its result to the home activity. The navigate and
 * answer helpers pass URLs to the WebViewClient and click the confirmation it raises. Outcomes are
 * read from Robolectric shadows: started intents, toasts, download requests and loaded URLs.
 */
package com.jalvinor.browser.media

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.jalvinor.browser.Backend
import com.jalvinor.browser.R
import com.jalvinor.browser.data.HomeTile
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.ui.home.HomeActivity
import com.jalvinor.browser.ui.home.model.HomeViewModel
import com.jalvinor.browser.ui.scan.ScanActivity
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The QR scanner (ScanActivity), downloads (SystemDownloader) and external-app links (DeepLinkHandler), from the home tab. */
@RunWith(RobolectricTestRunner::class)
class ScanDownloadsAndLinksTest {
    companion object {
        /**
         * Touching Backend.server before the first test runs its initialization once, ahead of any
         * activity the tests build.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    // A file server on this machine: /files/pkg.bin answers as an APK (HEAD and GET).
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context matches every path under /files/, so report.pdf in the hand-off test gets
        // the same APK type and body as pkg.bin.
        createContext("/files/") { ex ->
            ex.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            val body = "PK\u0003\u0004".toByteArray()
            // GET sends the four-byte body with its exact length, while HEAD passes -1, which
            // HttpServer takes as headers with no body.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body) }
            // Closing the exchange ends the response so the client's read can return.
            ex.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${http.address.port}"

    /**
     * JUnit builds a new instance, and so a new server, for each test, and a delay of 0 frees its
     * port at once.
     */
    @After fun stop() = http.stop(0)

    /**
     * Each entry of fragmentList is a tab whose view must already exist, because requireView
     * throws otherwise.
     */
    private fun webViewOf(act: HomeActivity, tab: Int = 0): WebView = act.fragmentList[tab].requireView().findViewById(R.id.webView)

    /**
     * Calls the app's download listener directly with user agent TestAgent/1.0, no content
     * disposition, an octet-stream type and length 0, so the APK type asserted later does not come
     * from these arguments.
     */
    private fun download(wv: WebView, url: String) =
        shadowOf(wv).downloadListener.onDownloadStart(url, "TestAgent/1.0", null, "application/octet-stream", 0)

    // ---- QR scanner ----

    private fun qr(text: String, w: Int, h: Int): BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h)

    /**
     * Runs one full scan round trip and returns the result code and data intent that ScanActivity
     * set.
     */
    private fun scan(act: HomeActivity, text: String?, torch: Boolean = false): Pair<Int, android.content.Intent?> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        act.findViewById<View>(R.id.ivScan).performClick()
        val req = shadowOf(act).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, req.intent).setup().get()
        // The camera is read from ScanActivity's private field by reflection so its parameters and
        // shadow preview callback can be used. The field name must stay camera.
        val cam = ScanActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scan) as Camera
        // With torch set, the flashlight button is pressed twice, checking that the flash mode
        // goes to torch and then back off before the scan.
        if (torch) {
            scan.findViewById<View>(R.id.ivFlashlight).performClick()
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.parameters.flashMode)
            scan.findViewById<View>(R.id.ivFlashlight).performClick()
            assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.parameters.flashMode)
        }
        if (text == null) scan.findViewById<View>(R.id.ivBack).performClick()
        else {
            // one NV21 preview frame of the camera's preview size holding the QR code
            val size = cam.parameters.previewSize
            val m = qr(text, size.width, size.height)
            // NV21 is a full luma plane followed by chroma of half that size. For a 640x480
            // preview that is 307200 + 153600 = 460800 bytes, all set to 128 so the chroma is
            // neutral.
            val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
            // Only the luma plane carries the code. A set module (m[x, y], column x, row y)
            // becomes 16, dark, and an unset one becomes 235, light, the nominal black and white
            // of video-range luma.
            for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (m[x, y]) 16 else 235.toByte()
            shadowOf(cam).invokePreviewCallback(frame)
        }
        // Both paths make ScanActivity finish, so waiting on isFinishing covers a decoded frame
        // and a back press alike.
        waitFor("scanner finishes") { scan.isFinishing }
        val res = shadowOf(scan).resultCode to shadowOf(scan).resultIntent
        // Robolectric does not deliver the result by itself. receiveResult passes it to the home
        // activity for the original request, and idling the main looper runs whatever that posts.
        shadowOf(act).receiveResult(req.intent, res.first, res.second)
        shadowOf(Looper.getMainLooper()).idle()
        return res
    }

    private fun backendCall(path: String, body: String, token: String? = null): JSONObject {
        // trimEnd followed by one slash keeps exactly one separator whether or not baseUrl ends in
        // a slash.
        val c = URL(Backend.server.baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The token goes into Authorization as it is, with no scheme prefix.
        token?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        // Only the response's data object is returned. An error status makes inputStream throw, so
        // the test fails during setup.
        return JSONObject(c.inputStream.use { it.readBytes().decodeToString() }).getJSONObject("data")
    }

    @Test
    fun scannedShareCodeAddsTheGroup() {
        // Login, bookmark and share are created over HTTP, so the test holds a real share code
        // before the app starts.
        val token = backendCall("server/auth/login/password", """{"username":"${Backend.USER}","password":"${Backend.PASSWORD}"}""").getString("accessToken")
        val bm = backendCall("server/bookmark/save", """{"title":"Scanned","url":"https://example.com/s"}""", token).getLong("id")
        val code = backendCall("server/bookmark/share/save", """{"name":"From QR","bookmarkIds":[$bm]}""", token).getString("shareCode")
        // The app's NetworkClient is given the same token before the home screen starts, so its
        // requests can carry the token that owns the share.
        NetworkClient.tokenProvider = { token }
        val act = startHome()
        // The scanned URL carries the code as its sharecode parameter, and the result extra holds
        // just that code.
        val (rc, data) = scan(act, "https://example.com/join?sharecode=$code", torch = true)
        assertEquals(Activity.RESULT_OK, rc)
        assertEquals(code, data!!.getStringExtra(ScanActivity.EXTRA_SHARE_CODE))
        val vm = ViewModelProvider(act)[HomeViewModel::class.java]
        // The group is added asynchronously, so the tiles are polled until a SharePage with this
        // code appears.
        waitFor("group added") {
            vm.tiles.value.orEmpty().any { it is HomeTile.SharePage && it.dto.shareCode == code }
        }
    }

    @Test
    fun scannedTextOpensInTabAndBackReturnsNothing() {
        val act = startHome()
        // A URL without a share code comes back whole as EXTRA_QR_TEXT and is loaded in the first
        // tab.
        val (rc, data) = scan(act, "https://example.net/page?x=1")
        assertEquals(Activity.RESULT_OK, rc)
        assertEquals("https://example.net/page?x=1", data!!.getStringExtra(ScanActivity.EXTRA_QR_TEXT))
        assertEquals("https://example.net/page?x=1", shadowOf(webViewOf(act)).lastLoadedUrl)

        // Pressing back instead of scanning gives RESULT_CANCELED and no intent.
        val (rc2, data2) = scan(act, null)
        assertEquals(Activity.RESULT_CANCELED, rc2)
        assertNull(data2)
    }

    // ---- downloads ----

    @Test
    fun downloadWithoutBrowserGoesToDownloadManagerWithApkName() {
        // With checkActivities on, Robolectric's startActivity throws when nothing resolves the
        // intent, so a hand-off to a browser fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no browser installed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val act = startHome()
        download(webViewOf(act), "$base/files/pkg.bin")
        // The toast names pkg.apk although the URL ends in pkg.bin. Polling waits for the
        // asynchronous work before the request is read.
        waitFor("download enqueued") { ShadowToast.getTextOfLatestToast() == "开始下载：pkg.apk" }
        // getRequest(0) is the first request enqueued on the shadow DownloadManager.
        val req = shadowOf(act.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getRequest(0)
        assertEquals("pkg.apk", shadowOf(req).title)
        assertEquals("application/vnd.android.package-archive", shadowOf(req).mimeType)
        assertEquals(Uri.parse("$base/files/pkg.bin"), shadowOf(req).uri)
        assertTrue(shadowOf(req).destination.path!!.endsWith("/pkg.apk"))
        // The user agent given to the download listener is carried into the request headers.
        assertTrue(shadowOf(req).requestHeaders.any { it.first == "User-Agent" && it.second == "TestAgent/1.0" })
    }

    @Test
    fun handOffToBrowserClosesTheTabThatDownloaded() {
        val act = startHome()
        Thread.sleep(5) // tabs are keyed by their creation time
        act.addTab(switchNow = false) // a background tab, attached after the first
        shadowOf(Looper.getMainLooper()).idle()
        // Kept to check that this tab survives while the downloading tab is removed.
        val background = act.fragmentList[1]
        // checkActivities stays off here, so the VIEW intent is recorded as started instead of
        // failing.
        download(webViewOf(act, 0), "$base/files/report.pdf")
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("$base/files/report.pdf"), started.data)
        // Only the background tab remains after the hand-off.
        assertEquals(listOf(background), act.fragmentList.toList())
    }

    @Test
    fun blobAndDataSchemesOnlyToast() {
        val act = startHome()
        val wv = webViewOf(act)
        // blob: and data: URLs each give a toast naming the scheme, and no activity is started.
        download(wv, "blob:https://example.com/0b5e")
        assertEquals("暂不支持该类型的下载（blob:）", ShadowToast.getTextOfLatestToast())
        download(wv, "data:text/plain,hi")
        assertEquals("暂不支持该类型的下载（data:）", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(act).nextStartedActivity)
    }

    // ---- external-app links ----

    private fun navigate(wv: WebView, url: String): Boolean =
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, object : WebResourceRequest {
            // The request imitates a user-gesture GET in the main frame that is not a redirect.
            // shouldOverrideUrlLoading returns true when the app takes the navigation over and
            // false when the WebView loads it.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /** Answers the confirmation the navigation raised. */
    private fun answer(which: Int, dlg: android.app.AlertDialog = ShadowAlertDialog.getLatestAlertDialog()) {
        // The default dialog argument is evaluated at each call, so it is the latest AlertDialog.
        // The click's posted work runs once the looper is idled.
        assertTrue(dlg.isShowing)
        dlg.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mappedHostAsksThenOpensTheAppOrKeepsThePage() {
        val act = startHome()
        val wv = webViewOf(act)
        val url = "https://www.zhihu.com/question/42"
        // true means the client took the navigation and raised a confirmation instead of loading
        // the page.
        assertTrue(navigate(wv, url))
        answer(DialogInterface.BUTTON_POSITIVE)
        val started = shadowOf(act).nextStartedActivity
        // Confirming starts a VIEW of the same URL aimed at the app's package.
        assertEquals("com.zhihu.android", started.`package`)
        assertEquals(Uri.parse(url), started.data)

        assertTrue(navigate(wv, url))
        answer(DialogInterface.BUTTON_NEGATIVE)
        // Declining loads the URL in the WebView instead of starting anything.
        assertEquals(url, shadowOf(wv).lastLoadedUrl)
        assertFalse(navigate(wv, url)) // the page's own load goes through
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun declinedSchemeIsQuietFor15sAndIntentFallsBackToMarket() {
        val act = startHome()
        val wv = webViewOf(act)
        val url = "weixin://dl/chat?id=7"
        assertTrue(navigate(wv, url))
        val first = ShadowAlertDialog.getLatestAlertDialog()
        answer(DialogInterface.BUTTON_NEGATIVE, first)
        // Ten seconds after declining, the same scheme is still intercepted but raises no new
        // dialog, since the latest dialog is still the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(navigate(wv, url))
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog())
        // Six more seconds makes 16, past the 15-second quiet period, so the dialog shows again
        // and confirming starts the scheme URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(navigate(wv, url))
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Uri.parse(url), shadowOf(act).nextStartedActivity.data)

        // an intent: link whose app is missing opens the app's market page
        val app = RuntimeEnvironment.getApplication()
        // A market app is registered with a VIEW filter for the market scheme. checkActivities
        // then leaves the scanner package named in the intent link unresolvable.
        val market = ComponentName("org.example.market", "org.example.market.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        shadowOf(app.packageManager).addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("market")
        })
        shadowOf(app).checkActivities(true)
        assertTrue(navigate(wv, "intent://scan/#Intent;scheme=zxing;package=org.example.scanner;end"))
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Uri.parse("market://details?id=org.example.scanner"), shadowOf(act).nextStartedActivity.data)
    }
}
