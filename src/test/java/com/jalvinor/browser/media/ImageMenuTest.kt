/*
 * Robolectric tests of the image long-press menu on the home tab, using native graphics and a
 * local JDK HttpServer that serves a QR-code PNG and records the request headers it receives.
 * longPressImage plays the host side of a long press: it loads a page, sets the WebView's hit-test
 * result, fires the touch and long click, then answers the page script's lookup with image
 * metadata and waits for the menu. waitFor polls a condition while advancing the main looper, and
 * startHome launches HomeActivity from the launch intent.
 */
package com.jalvinor.browser.media

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.jalvinor.browser.R
import com.jalvinor.browser.ui.home.HomeActivity
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** Waits for background work, idling the main looper. */
internal fun waitFor(what: String, cond: () -> Boolean) {
    // Ten-second wall-clock deadline.
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        // Fails with the given label once the deadline passes and the condition is still false.
        assertTrue("timed out: $what", System.currentTimeMillis() < end)
        // Runs 50 ms of main-looper time, then sleeps 20 ms of real time so background threads can
        // progress between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Starts the launcher activity from the manifest. */
internal fun startHome(): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    // Uses the package's launch intent, so the activity starts as the launcher would start it.
    val act = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return act
}

/**
 * Image long-press menu (save / copy link / recognise QR), from the home tab. Native graphics decode the
 * images as a device does. These jobs need no backend, and this sandbox must not start Backend: it binds
 * the build's fixed port, which the default sandbox's Backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageMenuTest {

    // The pages' images, served from this machine: /qr.png is a QR code of QR_TEXT.
    private val seen = ConcurrentHashMap<String, String>()
    /**
     * Port 0 lets the system pick a free port, and only /qr.png has a handler, so /missing.png
     * gets the server's 404. Each header is stored under its lowercased name with its first value;
     * the map is concurrent because the server thread writes it and the test thread reads it.
     */
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/qr.png") { ex ->
            ex.requestHeaders.forEach { (k, v) -> seen[k.lowercase()] = v.first() }
            // A 200×200 QR code of QR_TEXT is rendered and PNG-encoded for each request; QR_TEXT
            // is declared after http, but it is read only when a request arrives, by which time it
            // is set.
            val png = ByteArrayOutputStream().also { ImageIO.write(image(qr(QR_TEXT, 200, 200)), "png", it) }.toByteArray()
            ex.responseHeaders.add("Content-Type", "image/png")
            // The exact byte length is sent as the content length.
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${http.address.port}"
    private val QR_TEXT = "https://example.org/from-qr"

    /**
     * JUnit makes a new instance, and so a new server, for each test, and this stops it
     * afterwards.
     */
    @After fun stop() = http.stop(0)

    private fun qr(text: String, w: Int, h: Int): BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h)

    private fun image(m: BitMatrix) = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB).apply {
        // Set modules become black pixels and unset ones white.
        for (y in 0 until m.height) for (x in 0 until m.width) setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
    }

    private fun webViewOf(act: HomeActivity): WebView = act.fragmentList[0].requireView().findViewById(R.id.webView)

    /** The host's part of a long press on an image at (100, 100): hit-test result, then the page answers the lookup. */
    private fun longPressImage(act: HomeActivity, src: String): ShadowAlertDialog {
        val wv = webViewOf(act)
        act.fragmentList[0].openUrl("$base/page.html")
        val sw = shadowOf(wv)
        // The hit test reports an image with the given source.
        sw.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, src))
        sw.onTouchListener.onTouch(wv, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // The long click must be consumed for the menu to follow.
        assertTrue(sw.onLongClickListener.onLongClick(wv))
        val meta = """{"type":"img","src":"$src","left":0,"top":0,"width":200,"height":200,
            "naturalWidth":200,"naturalHeight":200,"objectFit":"fill","objectPosition":"50% 50%"}"""
        // evaluateJavascript callbacks receive a JSON-encoded value, so the metadata object
        // arrives as a quoted string.
        sw.lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(meta))
        waitFor("image menu") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun longPressMenuCopiesImageLink() {
        val act = startHome()
        val menu = longPressImage(act, "$base/qr.png")
        // The tests click items by index in this order: 0 saves, 1 copies the link, 2 recognises a
        // QR code.
        assertEquals(listOf("保存图片", "复制链接", "识别二维码"), menu.items.map { it.toString() })
        menu.clickOnItem(1)
        val cm = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("$base/qr.png", cm.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun saveImageFetchesWithPageCookiesAndWritesGallery() {
        val act = startHome()
        // A cookie for the image's host; the save request must carry it, together with the web
        // view's user agent and the page as referer.
        CookieManager.getInstance().setCookie(base, "sid=s3cret")
        val cr = shadowOf(act.contentResolver)
        val out = ByteArrayOutputStream()
        // The first gallery insert is expected at id 1, and the data URL save below uses id 2.
        cr.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)
        longPressImage(act, "$base/qr.png").clickOnItem(0)
        waitFor("save toast") { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        assertEquals("sid=s3cret", seen["cookie"])
        assertEquals(webViewOf(act).settings.userAgentString, seen["user-agent"])
        assertEquals("$base/page.html", seen["referer"])
        // The gallery row is created with the PNG MIME type.
        assertEquals("image/png", cr.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(0x89.toByte(), out.toByteArray()[0])

        // a data: URL is decoded in place; an image the server lacks gives the failure toast
        val gif = android.util.Base64.decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==", 0)
        val out2 = ByteArrayOutputStream()
        cr.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/2"), out2)
        longPressImage(act, "data:image/gif;base64,R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==").clickOnItem(0)
        waitFor("data save") { out2.size() > 0 }
        assertArrayEquals(gif, out2.toByteArray())
        // Clears earlier toasts so the wait below needs a fresh one.
        ShadowToast.reset()
        longPressImage(act, "$base/missing.png").clickOnItem(0)
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "保存失败" }
    }

    @Test
    fun recognizeQrShowsResultAndOpensItInTheTab() {
        val act = startHome()
        longPressImage(act, "$base/qr.png").clickOnItem(2)
        // The result dialog shows the decoded text as its message.
        waitFor("QR result") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == QR_TEXT } == true }
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        // The positive button copies the text to the clipboard, and the neutral one loads it in
        // the tab's web view.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cm = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(QR_TEXT, cm.primaryClip!!.getItemAt(0).text.toString())
        dlg.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QR_TEXT, shadowOf(webViewOf(act)).lastLoadedUrl)
    }
}
