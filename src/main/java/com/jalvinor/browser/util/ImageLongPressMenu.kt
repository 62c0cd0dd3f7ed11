/*
 * Watches touches and long presses on a WebView. A long press on an image starts a page-side probe
 * for the image element under the finger; the other functions fetch image bytes, save them to
 * MediaStore and run QR decoding on them. lastDownX/lastDownY are written by the touch listener
 * and read by the long-click listener, and buildRoiFromMeta reads lastImgMeta to map the press
 * point into image pixels. Page JavaScript reports back through a uniquely named JavaScript
 * interface per request, whose result a background thread waits for on a CountDownLatch. Blocking
 * work runs on the io pool, and toasts are posted back to the activity's UI thread.
 */
package com.jalvinor.browser.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.Toast
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import okhttp3.Request
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 网页图片长按菜单：保存图片 / 复制链接 / 识别二维码
 */
object ImageLongPressMenu {

    /** 按压点所在图片元素的信息（CSS 像素，相对视口） */
    data class ImgMeta(
        val type: String,
        val src: String,
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float,
        val naturalWidth: Int,
        val naturalHeight: Int,
        val xCss: Float,
        val yCss: Float,
        val params: Map<String, String>
    )

    /**
     * Read only by buildRoiFromMeta, which returns null while this is null.
     */
    @Volatile var lastImgMeta: ImgMeta? = null
    // 最近一次按下的位置（WebView 内 px）
    @Volatile var lastDownX = 0f
    /**
     * Volatile because the touch listener writes the press point and other callbacks and worker
     * threads read it.
     */
    @Volatile var lastDownY = 0f

    /**
     * A cached pool, because downloads and blob waits each block a thread and should not queue
     * behind one another.
     */
    private val io = Executors.newCachedThreadPool()
    /**
     * Gives every bridge a fresh name, so concurrent requests do not share a JavaScript interface.
     */
    private val seq = AtomicInteger()
    /**
     * Longest bitmap side allowed after decodeBitmap's subsampling and in decodeScaledPyramid.
     */
    private const val MAX_DIM = 2048
    private val QR_HINTS = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")

    @SuppressLint("ClickableViewAccessibility")
    fun attach(webView: WebView, activity: Activity) {
        // Returning false leaves the event to WebView, so scrolling and the long press still work;
        // only the down point is recorded.
        webView.setOnTouchListener { _, e ->
            if (e.actionMasked == MotionEvent.ACTION_DOWN) { lastDownX = e.x; lastDownY = e.y }
            false
        }
        webView.setOnLongClickListener {
            val hit = webView.hitTestResult
            // Non-image hits return false so WebView handles the long press itself.
            if (hit.type != WebView.HitTestResult.IMAGE_TYPE &&
                hit.type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) return@setOnLongClickListener false
            // lastDownX/lastDownY are view pixels from the ACTION_DOWN that began this press.
            collectImageMetaAtPoint(webView, lastDownX, lastDownY, ImageMetaCallback(webView, hit, activity))
            // true consumes the long click, so WebView does not also act on it.
            true
        }
    }

    /** 注入桥接并在页面里取按压点的图片元素；结果经 CollectMetaTimeout 在后台线程回调 */
    private fun collectImageMetaAtPoint(webView: WebView, x: Float, y: Float, cb: (ImgMeta?) -> Unit) {
        @Suppress("DEPRECATION")
        val scale = webView.scale.takeIf { it > 0f } ?: webView.resources.displayMetrics.density
        val xCss = x / scale
        val yCss = y / scale
        // meta and latch are shared with the bridge and with CollectMetaTimeout, which receives
        // the callback.
        val meta = Ref.ObjectRef<ImgMeta>()
        val latch = CountDownLatch(1)
        val name = "__imgMeta" + seq.incrementAndGet()
        val bridge = CollectMetaBridge(meta, xCss, yCss, latch)
        webView.addJavascriptInterface(bridge, name)
        // The script walks from the topmost element at the CSS point up through its ancestors,
        // stopping at the first IMG (taking currentSrc, natural size and object-fit/position) or
        // the first element whose computed background-image holds a url(...), then adds that
        // element's viewport rectangle; with no match an empty string is posted or returned.
        val js = """(function(x,y,n){var m=null;
for(var e=document.elementFromPoint(x,y);e&&e.nodeType===1&&!m;e=e.parentElement){
var cs=getComputedStyle(e),r=e.getBoundingClientRect();
if(e.tagName==='IMG'){m={type:'img',src:e.currentSrc||e.src,naturalWidth:e.naturalWidth,naturalHeight:e.naturalHeight,objectFit:cs.objectFit,objectPosition:cs.objectPosition};}
else{var u=/url\(["']?(.*?)["']?\)/.exec(cs.backgroundImage||'');if(u)m={type:'bg',src:u[1],backgroundSize:cs.backgroundSize,backgroundPosition:cs.backgroundPosition};}
if(m){m.left=r.left;m.top=r.top;m.width=r.width;m.height=r.height;}}
var s=m?JSON.stringify(m):'';if(window[n]){window[n].post(s);return null;}return s;})($xCss,$yCss,'$name')"""
        // 桥接对象要到页面重新加载后才可见，此时由返回值转交给同一个桥接
        webView.evaluateJavascript(js) { v ->
            webView.removeJavascriptInterface(name)
            // jsString unwraps the JSON-encoded return value; null (when the page posted through
            // the bridge) is skipped, while an empty string from no match is still passed to post.
            jsString(v)?.let { bridge.post(it) }
        }
        io.execute { CollectMetaTimeout(latch, webView, name, cb, meta)() }
    }

    /** 取焦点节点（长按的图片/链接）的 title 与地址；内核不回传时按空值继续 */
    fun requestNodeInfo(webView: WebView, cb: (String?, String?) -> Unit) {
        // done lets exactly one of the two paths, the WebView reply or the 500 ms timer, invoke
        // cb.
        val done = AtomicBoolean(false)
        val h = Handler(Looper.getMainLooper()) { m ->
            if (done.compareAndSet(false, true)) {
                // Image hits carry the address under src and link hits under url; src wins when
                // both are present.
                cb(m.data.getString("title"), m.data.getString("src") ?: m.data.getString("url"))
            }
            true
        }
        webView.requestFocusNodeHref(h.obtainMessage())
        // After 500 ms without a reply cb gets (null, null); a later reply loses the compareAndSet
        // and is dropped.
        h.postDelayed({ if (done.compareAndSet(false, true)) cb(null, null) }, 500)
    }

    fun showMenu(activity: Activity, webView: WebView, title: String?, url: String) {
        // A long press can complete after the activity has gone, when it can no longer show a
        // dialog.
        if (activity.isFinishing || activity.isDestroyed) return
        // Actions are listed in the same order as the item labels, so the index from setItems
        // picks the matching one.
        val actions = listOf<() -> Unit>(
            SaveImageAction(activity, webView, url),
            CopyLinkAction(activity, url),
            RecognizeQrAction(activity, webView, url)
        )
        AlertDialog.Builder(activity)
            .setTitle(title?.takeIf { it.isNotBlank() })
            .setItems(arrayOf("保存图片", "复制链接", "识别二维码")) { _, i -> actions[i]() }
            .show()
    }

    fun copyToClipboard(ctx: Context, text: String) {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(ctx, "已复制", Toast.LENGTH_SHORT).show()
    }

    fun saveImage(activity: Activity, webView: WebView, url: String) {
        // data: URLs need no network, cookies or user agent, so they skip the header lookups
        // below.
        if (url.startsWith("data:", true)) {
            io.execute { SaveImageTask(url, activity)() }
            return
        }
        // WebView getters must be called on its UI thread, so the user agent, page URL and cookies
        // are captured before the work moves to io.
        val ua = webView.settings.userAgentString.orEmpty()
        val pageUrl = webView.url.orEmpty()
        val cookieStr = cookieOf(url)
        io.execute {
            val bytes = fetchImageBytes(activity, webView, url, ua, pageUrl, cookieStr)
            // A failed download, or a body BitmapFactory cannot identify as an image, gives the
            // failure toast; mime null lets saveBytesToGallery sniff the type.
            val ok = bytes != null && saveBytesToGallery(activity, bytes, null)
            toastOnUi(activity, if (ok) "已保存到相册" else "保存失败")
        }
    }

    fun recognizeQr(activity: Activity, webView: WebView, url: String) {
        val ua = webView.settings.userAgentString.orEmpty()
        val pageUrl = webView.url.orEmpty()
        val cookieStr = cookieOf(url)
        io.execute { QrRecognizeTask(activity, webView, url, ua, pageUrl, cookieStr)() }
    }

    /**
     * A failing CookieManager or no cookie gives an empty string, which fetchImageBytes then
     * leaves out.
     */
    private fun cookieOf(url: String): String =
        runCatching { CookieManager.getInstance().getCookie(url) }.getOrNull().orEmpty()

    /** 后台线程调用：data: 直接解码，blob: 经页面 JS 读出，http(s) 带页面 Cookie/UA/Referer 下载 */
    fun fetchImageBytes(
        activity: Activity, webView: WebView, url: String, ua: String, pageUrl: String, cookieStr: String
    ): ByteArray? = runCatching {
        // Prefixes are checked in order, and "http" also matches "https"; any other scheme, such
        // as content:, is read through the ContentResolver.
        when {
            url.startsWith("data:", true) -> decodeDataUrl(url)?.first
            // blob: URLs only resolve inside the page, so the page turns them into a data: URL
            // first.
            url.startsWith("blob:", true) -> fetchBlobViaJs(webView, url)?.let { decodeDataUrl(it)?.first }
            url.startsWith("http", true) -> {
                val req = Request.Builder().url(url).apply {
                    if (ua.isNotBlank()) header("User-Agent", ua)
                    // Referer is sent only when the page itself is http(s), so a data: or file
                    // page sends none.
                    if (pageUrl.startsWith("http", true)) header("Referer", pageUrl)
                    if (cookieStr.isNotBlank()) header("Cookie", cookieStr)
                }.build()
                // use closes the response; a non-2xx status gives null rather than an error body.
                ImageHttpClient.newCall(req).execute().use { r -> if (r.isSuccessful) r.body?.bytes() else null }
            }
            else -> activity.contentResolver.openInputStream(Uri.parse(url))?.use { it.readBytes() }
        }
    }.getOrNull()

    /** 在页面里把 blob: 读成 data: URL，经 FetchBlobBridge 回传（后台线程等待） */
    private fun fetchBlobViaJs(webView: WebView, url: String): String? {
        // result and latch are handed to FetchBlobBridge; result.element is what this function
        // returns after the wait.
        val result = Ref.ObjectRef<String?>()
        val latch = CountDownLatch(1)
        val name = "__imgBlob" + seq.incrementAndGet()
        // 桥接已可见时异步读取；否则同步 XHR 读成 data: URL 作为返回值
        val js = """(function(u,n){if(window[n]){fetch(u).then(function(r){return r.blob()}).then(function(b){
var f=new FileReader();f.onloadend=function(){window[n].post(f.result)};f.readAsDataURL(b)})
.catch(function(){window[n].post(null)});return null;}
var x=new XMLHttpRequest();x.open('GET',u,false);x.overrideMimeType('text/plain; charset=x-user-defined');x.send();
var t=x.responseText,b='';for(var i=0;i<t.length;i++)b+=String.fromCharCode(t.charCodeAt(i)&255);
return 'data:'+(x.getResponseHeader('Content-Type')||'')+';base64,'+btoa(b);})(${JSONObject.quote(url)},'$name')"""
        val bridge = FetchBlobBridge(result, latch)
        // Bridge and script are set up on the UI thread, as WebView requires, while this worker
        // thread waits.
        webView.post {
            webView.addJavascriptInterface(bridge, name)
            // When no bridge is visible, the synchronous XHR result comes back as the return value
            // and is passed to post directly.
            webView.evaluateJavascript(js) { v -> jsString(v)?.let { bridge.post(it) } }
        }
        // Waits at most 5 s; on timeout or interrupt, result.element is returned as it stands,
        // possibly null.
        runCatching { latch.await(5, TimeUnit.SECONDS) }
        // Removed on the UI thread after the wait, whether or not a result arrived.
        webView.post { webView.removeJavascriptInterface(name) }
        return result.element
    }

    // evaluateJavascript 的返回值是 JSON，只取字符串结果
    private fun jsString(v: String?): String? =
        runCatching { JSONTokener(v).nextValue() }.getOrNull() as? String

    /** data:[mime][;base64],数据 → (字节, mime) */
    fun decodeDataUrl(url: String): Pair<ByteArray, String?>? = runCatching {
        // Example: data:image/png;base64,<data> gives head image/png;base64, Base64-decoded bytes
        // and mime image/png; data:,hello gives an empty head, the bytes of "hello" and mime null.
        val comma = url.indexOf(',')
        // This return leaves decodeDataUrl itself, giving null for a non-data URL or one without a
        // comma; a bad Base64 body throws and also becomes null through runCatching.
        if (!url.startsWith("data:", true) || comma < 0) return null
        val head = url.substring(5, comma)
        val body = url.substring(comma + 1)
        val bytes = if (head.endsWith(";base64", true)) Base64.decode(body, Base64.DEFAULT)
        else Uri.decode(body).toByteArray()
        bytes to head.substringBefore(';').ifBlank { null }
    }.getOrNull()

    /** 写入相册（MediaStore）；mime 为空时按内容识别，不是图片则不保存 */
    fun saveBytesToGallery(ctx: Context, bytes: ByteArray, mime: String?): Boolean {
        // A given mime counts only if it starts with image/; otherwise a bounds-only decode probes
        // the bytes, and when BitmapFactory cannot recognize them outMimeType is null and nothing
        // is saved.
        val type = mime?.takeIf { it.startsWith("image/") }
            ?: BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }.outMimeType
            ?: return false
        // Types with no known extension get .jpg, while the MIME_TYPE column still holds the
        // detected type.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
        val values = ContentValues().apply {
            // The display name comes from the current time in milliseconds, e.g. IMG_<millis>.png.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.$ext")
            put(MediaStore.Images.Media.MIME_TYPE, type)
            // RELATIVE_PATH exists from Android 10 (Q); on older versions the row uses
            // MediaStore's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val cr = ctx.contentResolver
        // insert can return null or throw; both mean no row exists, so the function returns false.
        val uri = runCatching { cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
            ?: return false
        // If writing fails, the row just inserted is deleted so no empty entry is left in the
        // gallery; the result is whether the write succeeded.
        return runCatching { cr.openOutputStream(uri)!!.use { it.write(bytes) } }
            .onFailure { runCatching { cr.delete(uri, null, null) } }
            .isSuccess
    }

    fun runOnUi(activity: Activity, block: () -> Unit) {
        activity.runOnUiThread { block() }
    }

    fun toastOnUi(activity: Activity, msg: String) {
        runOnUi(activity, ToastAction(activity, msg))
    }

    /** 按 lastImgMeta 把按压点映射到图片像素，裁出附近区域（PNG）；算不出时返回 null */
    fun buildRoiFromMeta(bytes: ByteArray): ByteArray? {
        val m = lastImgMeta ?: return null
        // Needs an element box with positive size and a known position; a NaN width or height also
        // fails the > 0 checks.
        if (!(m.width > 0f && m.height > 0f) || m.left.isNaN() || m.top.isNaN()) return null
        val bmp = decodeBitmap(bytes) ?: return null
        try {
            val bw = bmp.width.toFloat()
            val bh = bmp.height.toFloat()
            // 图片自然尺寸（CSS px），背景图没有时按位图尺寸
            val nw = m.naturalWidth.takeIf { it > 0 }?.toFloat() ?: bw
            val nh = m.naturalHeight.takeIf { it > 0 }?.toFloat() ?: bh
            val fit = if (m.type == "img") m.params["objectFit"] else m.params["backgroundSize"]
            // s is the image-to-box scale; 0 means stretched to the box (fill, or no fit value),
            // and any other value, such as a background-size length or percentage, cannot be
            // mapped, so no crop is made. Example: a 300×300 CSS px img with natural size 600×400
            // and contain gives s = min(0.5, 0.75) = 0.5 and a drawn size of 300×200.
            val s = when (fit) {
                "contain" -> min(m.width / nw, m.height / nh)
                "cover" -> max(m.width / nw, m.height / nh)
                "none", "auto" -> 1f
                "fill", null -> 0f
                else -> return null
            }
            // 图片在元素盒内的绘制大小与偏移
            val rw = if (s > 0f) nw * s else m.width
            val rh = if (s > 0f) nh * s else m.height
            val pos = (if (m.type == "img") m.params["objectPosition"] else m.params["backgroundPosition"])
                .orEmpty().split(' ').filter { it.isNotBlank() }
            // Missing position words centre the image in the leftover space; in the example, oy =
            // (300 - 200) / 2 = 50.
            val ox = offset(pos.getOrNull(0), m.width - rw)
            val oy = offset(pos.getOrNull(1), m.height - rh)
            // Maps the press point from the element box to bitmap pixels: continuing the example
            // with a 600×400 bitmap, a press at element x 150, y 100 gives ix = 150 / 300 × 600 =
            // 300 and iy = (100 - 50) / 200 × 400 = 100.
            val ix = (m.xCss - m.left - ox) / rw * bw
            val iy = (m.yCss - m.top - oy) / rh * bh
            // A press outside the drawn image, such as in the empty bands left by contain, returns
            // null.
            if (!(ix in 0f..bw && iy in 0f..bh)) return null
            // 按压点周围约 160 CSS px
            val half = 160f * bw / rw
            // Example: bw = 600 and rw = 300 give half = 320 bitmap px, so ix = 300 yields l = 0
            // and r = 600, and iy = 100 yields t = 0 and b = 400.
            val l = max(0f, ix - half).toInt()
            val t = max(0f, iy - half).toInt()
            val r = min(bw, ix + half).toInt()
            val b = min(bh, iy + half).toInt()
            // A crop under 16 px on either side, or one covering the whole bitmap as in the
            // example, gives null.
            if (r - l < 16 || b - t < 16 || (l == 0 && t == 0 && r == bmp.width && b == bmp.height)) return null
            val crop = Bitmap.createBitmap(bmp, l, t, r - l, b - t)
            val out = ByteArrayOutputStream()
            crop.compress(Bitmap.CompressFormat.PNG, 100, out)
            // createBitmap can return the source itself when the crop is the whole bitmap; the
            // identity check avoids recycling it here as well as in finally.
            if (crop !== bmp) crop.recycle()
            return out.toByteArray()
        } finally {
            // The decoded bitmap is recycled on every path, including the early null returns
            // inside try.
            bmp.recycle()
        }
    }

    // CSS 位置值：百分比按剩余空间算，px 直接用，其他居中
    private fun offset(v: String?, free: Float): Float = when {
        // Example with free = 100: 25% gives 25, 10px gives 10, and center or any unparsable value
        // gives 50; with cover, free is negative, so 50% of -100 gives -50.
        v == null -> free / 2
        v.endsWith("%") -> v.dropLast(1).toFloatOrNull()?.let { free * it / 100 } ?: (free / 2)
        v.endsWith("px") -> v.dropLast(2).toFloatOrNull() ?: (free / 2)
        else -> free / 2
    }

    // 大图按 2 的幂缩小到 MAX_DIM 以内
    private fun decodeBitmap(bytes: ByteArray): Bitmap? {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, o)
        // Bounds of 0 or less mean the bytes are not a decodable image.
        if (o.outWidth <= 0 || o.outHeight <= 0) return null
        var sample = 1
        // Example: a 5000×3000 image needs sample 4 (5000 / 2 = 2500 > 2048, while 5000 / 4 =
        // 1250), since BitmapFactory honours power-of-two sample sizes.
        while (max(o.outWidth, o.outHeight) / sample > MAX_DIM) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun decodeQrSmart(ctx: Context, bytes: ByteArray): String? {
        val bmp = decodeBitmap(bytes) ?: return null
        // The bitmap is recycled even when decoding throws.
        return try { decodeQrSmart(ctx, bmp) } finally { bmp.recycle() }
    }

    /** 混合二值化、全局直方图二值化，各再试一次反色 */
    fun decodeQrSmart(ctx: Context, bmp: Bitmap): String? {
        val w = bmp.width
        val h = bmp.height
        // Holds one ARGB int per pixel; a 2048×2048 bitmap takes about 16 MB here.
        val px = IntArray(w * h)
        bmp.getPixels(px, 0, w, 0, 0, w, h)
        val src = RGBLuminanceSource(w, h, px)
        // Inverting the luminance lets light-on-dark codes decode; the order is hybrid, then
        // global histogram, then both again on the inverted image.
        for (s in listOf(src, src.invert())) {
            for (bin in listOf(HybridBinarizer(s), GlobalHistogramBinarizer(s))) {
                // A failed attempt throws, and runCatching swallows it so the next attempt runs;
                // the return inside the lambda leaves decodeQrSmart with the first success.
                runCatching { return QRCodeReader().decode(BinaryBitmap(bin), QR_HINTS).text }
            }
        }
        return null
    }

    /** 原图、缩小、放大依次识别 */
    fun decodeScaledPyramid(ctx: Context, bytes: ByteArray): String? {
        val base = decodeBitmap(bytes) ?: return null
        try {
            // Example: a 1000×800 bitmap is tried at 1000×800, 500×400, 250×200 and, since 2000 ≤
            // 2048, at 2000×1600; a scale with a side under 48 or over MAX_DIM is skipped.
            for (f in floatArrayOf(1f, 0.5f, 0.25f, 2f)) {
                val w = (base.width * f).toInt()
                val h = (base.height * f).toInt()
                if (min(w, h) < 48 || max(w, h) > MAX_DIM) continue
                // Scale 1 reuses base; each scaled copy is recycled after its attempt, and base is
                // recycled in finally.
                val b = if (f == 1f) base else Bitmap.createScaledBitmap(base, w, h, true)
                val r = decodeQrSmart(ctx, b)
                if (b !== base) b.recycle()
                if (r != null) return r
            }
        } finally {
            base.recycle()
        }
        return null
    }

    /** 后台线程调用：在 UI 线程截取 WebView 上 (x, y) 周围半径 r 的区域 */
    fun captureRegionBitmap(webView: WebView, x: Float, y: Float, r: Float): Bitmap? {
        // The drawing is posted to the UI thread while the caller blocks; called on the UI thread
        // itself, the posted block could not run before the wait ended, and the result would be
        // null after 2 s.
        val latch = CountDownLatch(1)
        var out: Bitmap? = null
        webView.post {
            // A zero or negative width or height makes createBitmap throw, which runCatching turns
            // into null.
            out = runCatching {
                val l = max(0f, x - r)
                val t = max(0f, y - r)
                // Clips the square around (x, y) to the view; e.g. x = 50 and r = 100 give l = 0
                // and w = 150.
                val w = (min(webView.width.toFloat(), x + r) - l).toInt()
                val h = (min(webView.height.toFloat(), y + r) - t).toInt()
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { b ->
                    val c = Canvas(b)
                    // draw(Canvas) renders in scrolled content coordinates, so subtracting
                    // scrollX/scrollY as well as l/t brings the crop's top-left to the canvas
                    // origin.
                    c.translate(-l - webView.scrollX, -t - webView.scrollY)
                    webView.draw(c)
                }
            }.getOrNull()
            latch.countDown()
        }
        // Waits at most 2 s; after a timeout, out may still be null.
        runCatching { latch.await(2, TimeUnit.SECONDS) }
        return out
    }
}
