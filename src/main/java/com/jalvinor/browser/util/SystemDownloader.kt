/*
 * Routes WebView download requests: http and https links are handed to an external browser
 * activity, and links that cannot be handed off go to the system DownloadManager, as do all
 * schemes except blob and data. Before enqueueing, a background thread probes the server's final
 * headers to refine the file name and MIME type. It follows up to five HEAD redirects by hand,
 * then falls back to a one-byte ranged GET. APK names are then normalized. A concurrent map keyed
 * by URL and file name blocks duplicate enqueues until a per-download broadcast receiver sees
 * completion; that receiver renames a .bin file that starts with PK to .apk and then unregisters
 * itself.
 */
package com.jalvinor.browser.util

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalvinor.browser.ui.home.HomeActivity
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 统一下载入口
 * - downloadListener -> http/https 交给外部浏览器；失败再用系统 DownloadManager。
 * - 入队前探测最终响应头（HEAD 跟随重定向，必要时 GET Range:0-0），获取文件名与类型。
 * - APK 识别，下载完成后修正 .bin 伪装。
 */
object SystemDownloader {

    /**
     * When true, http and https downloads go to an external browser and reach DownloadManager only
     * if that hand-off returns false.
     */
    private const val DELEGATE_TO_BROWSER = true   // 交给外部浏览器下载
    /**
     * When true, the io thread makes network requests before enqueueing, which can replace the
     * WebView's Content-Disposition and MIME type.
     */
    private const val ENABLE_HEADER_PROBE = true   // 探测最终文件名/类型（会有额外开销）
    private const val USE_CHOOSER = false
    /**
     * Request code passed to requestPermissions for the notification permission prompt.
     */
    private const val REQ_POST_NOTI = 1001

    private const val APK_MIME = "application/vnd.android.package-archive"

    /**
     * One thread runs every probe and enqueue in submission order, so probes for several taps
     * queue behind each other instead of running in parallel.
     */
    private val io: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Maps "url|fileName" to the DownloadManager id; -1 marks a key reserved while the request is
     * still being built. It is shared between the io thread and the receivers.
     */
    private val pendingMap = ConcurrentHashMap<String, Long>()

    /**
     * Installs the download listener on one WebView; tag identifies its tab, and a tag of zero or
     * less means no tab is closed after a hand-off.
     */
    fun attach(webView: WebView, tag: Long, activity: Activity) {
        // Each listener keeps its own tab's tag, so a hand-off closes the tab that downloaded.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            if (url.isNullOrBlank()) return@setDownloadListener
            // A URL that fails to parse drops the download without any feedback.
            val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return@setDownloadListener
            // Lowercasing lets HTTP and http take the same branch; a null scheme falls through to
            // DownloadManager.
            val scheme = uri.scheme?.lowercase()

            when (scheme) {
                "blob", "data" -> {
                    Toast.makeText(activity, "暂不支持该类型的下载（${scheme}:）", Toast.LENGTH_SHORT).show()
                    return@setDownloadListener
                }

                "http", "https" -> {
                    if (DELEGATE_TO_BROWSER) {
                        // Read before posting, so the referer is the page shown when the download
                        // started.
                        val referer = webView.url
                        runOnUi(activity) {
                            val ok = openInExternalBrowser(activity, uri, referer, tag)
                            if (!ok) {
                                Toast.makeText(activity, "未找到浏览器，改用系统下载", Toast.LENGTH_SHORT)
                                    .show()
                                // The fallback reuses the listener's arguments, so the WebView's
                                // user agent, disposition and MIME hint still apply.
                                enqueueWithDownloadManager(
                                    activity,
                                    webView,
                                    url,
                                    userAgent,
                                    contentDisposition,
                                    mimetype
                                )
                            }
                        }
                        return@setDownloadListener
                    }
                }
            }

            // Reached for any scheme other than blob, data, http and https.
            enqueueWithDownloadManager(activity, webView, url, userAgent, contentDisposition, mimetype)
        }
    }

    /** === 优先交给外部浏览器下载 === */
    private fun openInExternalBrowser(activity: Activity, uri: Uri, referer: String?, tag: Long): Boolean {
        // ACTION_VIEW with CATEGORY_BROWSABLE asks for an activity that opens web links; NEW_TASK
        // starts it outside this app's task.
        val i = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This is the key of Browser.EXTRA_APPLICATION_ID, set to this app's package name.
            putExtra("com.android.browser.application_id", activity.packageName)
            // A referrer is sent only when the page URL starts with http, in both Uri and string
            // form.
            referer?.takeIf { it.startsWith("http", true) }?.let {
                putExtra(Intent.EXTRA_REFERRER, Uri.parse(it))
                putExtra(Intent.EXTRA_REFERRER_NAME, it)
            }
        }
        val pm = activity.packageManager
        return try {
            @Suppress("DEPRECATION")
            val resolved = pm.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY)

            // If a default handler resolves, the intent is pinned to it; otherwise startActivity
            // resolves it itself and throws when nothing matches.
            resolved?.let { i.setClassName(it.activityInfo.packageName, it.activityInfo.name) }
            activity.startActivity(i)
            // Closing the tab happens only after startActivity returned without throwing.
            if (tag > 0) (activity as HomeActivity).closeTabForTag(tag)
            true
        } catch (_: Exception) {
            // Any exception here makes attach fall back to DownloadManager.
            false
        }
    }

    /** 使用系统 DownloadManager 入队；APK 识别与 .bin 修正 */
    private fun enqueueWithDownloadManager(
        activity: Activity,
        webView: WebView,
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?
    ) {
        // WebView state and cookies are read on the calling thread; only plain strings are carried
        // into the io task.
        val finalUri = Uri.parse(url)
        val referer = webView.url
        // The WebView's own user agent stands in when the listener passes none.
        val uaStr = userAgent ?: runCatching { webView.settings.userAgentString }.getOrNull()
        // Cookies for the download URL are forwarded so DownloadManager can fetch files that need
        // the session.
        val cookieStr = runCatching { CookieManager.getInstance().getCookie(url) }.getOrNull()

        io.execute {
            // Held in vars so the probe below can overwrite them.
            var cd = contentDisposition
            var mime = mimetype

            // 默认初始命名
            var fileName = URLUtil.guessFileName(url, cd, mime)

            // 准备基础请求头
            val headers = linkedMapOf<String, String>().apply {
                // Only non-null values are added, so a missing cookie, user agent or non-http
                // referer sends no header at all.
                cookieStr?.let { put("Cookie", it) }
                uaStr?.let { put("User-Agent", it) }
                referer?.takeIf { it.startsWith("http", true) }?.let { put("Referer", it) }
            }

            // 探测最终响应头，获取最终类型/命名
            if (ENABLE_HEADER_PROBE) {
                // A null probe result leaves the listener's values untouched, and so do blank
                // probe headers. The name is re-guessed from the merged pair; for example,
                // attachment; filename="a.zip" yields a.zip.
                probeFinalHeaders(url, headers)?.let { (finalCD, finalCT) ->
                    if (!finalCD.isNullOrBlank()) cd = finalCD
                    if (!finalCT.isNullOrBlank()) mime = finalCT
                    fileName = URLUtil.guessFileName(url, cd, mime)
                }
            }

            // APK 命名/类型兜底
            val (normalizedName, normalizedMime) = normalizeApk(url, cd, mime, fileName)
            // The APK rules run after probing, so they see the server's final type and
            // disposition.
            fileName = normalizedName
            mime = normalizedMime

            // 同名防抖
            val enqueueKey = "$url|$fileName"
            // putIfAbsent reserves the key atomically with a -1 placeholder before enqueueing, so
            // a second tap on the same URL and file name returns here. The key is freed when the
            // completion broadcast for this download id arrives, or when enqueueing fails.
            if (pendingMap.putIfAbsent(enqueueKey, -1L) != null) {
                // The duplicate is reported to the user and no second request is built.
                runOnUi(activity) {
                    Toast.makeText(activity, "已在下载：$fileName", Toast.LENGTH_SHORT).show()
                }
                return@execute
            }

            try {
                // The request carries the normalized MIME and the same headers the probe used, and
                // its notification stays visible after completion.
                val req = DownloadManager.Request(finalUri).apply {
                    setTitle(fileName)
                    setDescription(finalUri.host ?: finalUri.toString())
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                    mime?.let { setMimeType(it) }
                    headers.forEach { (k, v) -> addRequestHeader(k, v) }
                }

                // 目标目录
                val hasWritePerm = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                // On Android 10 and later the public Downloads folder is used without the
                // permission; older devices without WRITE_EXTERNAL_STORAGE save into the
                // app-specific Downloads folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasWritePerm) {
                    req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                } else {
                    @Suppress("DEPRECATION")
                    req.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                // Asks the media scanner to index the finished file.
                @Suppress("DEPRECATION")
                req.allowScanningByMediaScanner()

                // Android 13+ 通知权限
                runOnUi(activity) { ensureNotificationPermission(activity) }

                // Any exception from here on is caught below and releases the reservation.
                val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                // 直接入队
                val id = dm.enqueue(req)
                // Replaces the -1 placeholder with the real id.
                pendingMap[enqueueKey] = id
                registerCompleteReceiver(activity, id, fileName, enqueueKey, dm)
            } catch (_: Exception) {
                // Frees the reservation so the same file can be tried again; the failure is
                // otherwise silent.
                pendingMap.remove(enqueueKey)
            }
        }
    }

    /**
     * Registers one receiver per download; it ignores broadcasts for other ids and handles its own
     * id once.
     */
    private fun registerCompleteReceiver(
        activity: Activity,
        enqueueId: Long,
        fileName: String,
        enqueueKey: String,
        dm: DownloadManager
    ) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
                val doneId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // Every pending download has its own receiver, so each one filters on its own id.
                if (doneId != enqueueId) return

                // The key is released before the rename check, so a new tap on the same file can
                // enqueue again at once.
                pendingMap.remove(enqueueKey)

                // —— 完成后：处理 .bin 伪装 —— //
                val query = DownloadManager.Query().setFilterById(enqueueId)
                // use closes the cursor on every exit path, including the early returns.
                dm.query(query).use { c ->
                    if (!c.moveToFirst()) return@use
                    // The local URI is a file URI; its path locates the downloaded file on disk.
                    val local = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        ?: return@use
                    val path = Uri.parse(local).path ?: return@use
                    val f = File(path)

                    // Only a .bin file starting with the ZIP signature is renamed; for example,
                    // app.bin becomes app.apk in the same folder.
                    if (f.extension.equals("bin", true) && isLikelyApk(f)) {
                        val target = File(f.parentFile, f.nameWithoutExtension + ".apk")
                        // An existing app.apk is never overwritten; a failed rename silently
                        // leaves the .bin name.
                        if (!target.exists() && f.renameTo(target)) {
                            runOnUi(activity) {
                                Toast.makeText(
                                    ctx,
                                    "已修正为 APK：${target.name}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                // Unregisters after the first matching broadcast even when nothing was renamed; an
                // exception from a receiver that is already gone is swallowed.
                runOnUi(activity) {
                    try { activity.unregisterReceiver(this) } catch (_: Exception) {}
                }
            }
        }
        // Registration and the start toast are posted to the UI thread because this is called from
        // the io thread.
        runOnUi(activity) {
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // From API 33 the receiver is registered as not exported, so other apps cannot send
            // broadcasts to it.
            if (Build.VERSION.SDK_INT >= 33) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(receiver, filter)
            }
            Toast.makeText(activity, "开始下载：$fileName", Toast.LENGTH_SHORT).show()
        }
    }

    /** ====== 工具方法 ====== **/

    private fun normalizeApk(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
        guessedName: String
    ): Pair<String, String?> {
        var fileName = guessedName
        var mime = mimeType

        // Any one signal marks an APK: .apk in the name, the URL or the disposition, or the APK
        // MIME type.
        val looksApk =
            fileName.endsWith(".apk", true) ||
                    url.contains(".apk", true) ||
                    (contentDisposition?.contains(".apk", true) == true) ||
                    (mime?.equals(APK_MIME, true) == true)

        if (looksApk) {
            if (!fileName.endsWith(".apk", true)) {
                // Replaces the last extension, so tool.bin becomes tool.apk; a name with no dot
                // just gets .apk appended.
                fileName = fileName.substringBeforeLast('.', fileName) + ".apk"
            }
            mime = APK_MIME
        } else if (mime.isNullOrBlank() || mime.equals("application/octet-stream", true)) {
            // Missing or generic types are dropped, so no MIME type is set on the request.
            mime = null
        } else {
            // For example, image/png with the name photo gives photo.png; names that already
            // contain a dot are left alone.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
            if (!fileName.contains('.') && !ext.isNullOrBlank()) {
                fileName = "$fileName.$ext"
            }
        }

        return fileName to mime
    }

    /**
     * Returns the final response's Content-Disposition and Content-Type, or null on any error.
     */
    private fun probeFinalHeaders(startUrl: String, headers: Map<String, String>): Pair<String?, String?>? {
        return try {
            var current = URL(startUrl)
            var hop = 0
            // Follows at most five redirects by hand so that each hop decides separately whether
            // to send cookies.
            while (hop < 5) {
                val head = (current.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 6_000
                    readTimeout = 6_000
                    instanceFollowRedirects = false
                    requestMethod = "HEAD"
                    // Cookie is sent only while the current host equals the starting host; the
                    // other headers go to every hop.
                    headers.forEach { (k, v) ->
                        if (!k.equals("Cookie", true) || current.host.equals(URL(startUrl).host, true)) setRequestProperty(k, v)
                    }
                }
                val code = head.responseCode
                // Any non-3xx code, including 4xx and 5xx, ends the probe with that response's
                // headers.
                if (code !in 300..399) {
                    val cd = head.getHeaderField("Content-Disposition")
                    val ct = head.contentType
                    head.disconnect()
                    return Pair(cd, ct)
                }
                // 重定向但没有 Location 时改用 GET 探测
                val loc = head.getHeaderField("Location") ?: break
                // Location is resolved against the current URL, so relative redirects work.
                current = URL(current, loc)
                head.disconnect()
                hop++
            }

            // Reached after five hops or a redirect without Location; this GET lets
            // HttpURLConnection follow any further redirects and asks for only the first byte.
            val get = (URL(current.toString()).openConnection() as HttpURLConnection).apply {
                connectTimeout = 6_000
                readTimeout = 6_000
                instanceFollowRedirects = true
                requestMethod = "GET"
                setRequestProperty("Range", "bytes=0-0")
                headers.forEach { (k, v) ->
                    if (!k.equals("Cookie", true) || current.host.equals(URL(startUrl).host, true)) setRequestProperty(k, v)
                }
            }
            val cd = get.getHeaderField("Content-Disposition")
            val ct = get.contentType
            // Closing the stream and disconnecting releases the connection without reading the
            // body.
            get.inputStream?.close()
            get.disconnect()
            Pair(cd, ct)
        } catch (_: Throwable) {
            // Catching Throwable means any failure, including a malformed URL, just skips the
            // refinement.
            null
        }
    }

    /**
     * Checks the first two bytes for the ZIP signature; APKs are ZIP archives, so any ZIP passes.
     * An empty file reads -1 and returns false.
     */
    private fun isLikelyApk(file: File): Boolean {
        return try {
            RandomAccessFile(file, "r").use { raf ->
                val b0 = raf.read()
                val b1 = raf.read()
                b0 == 0x50 && b1 == 0x4B // 'P','K'
            }
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Prompts only on API 33 and later; the result is not awaited, so the enqueue goes on whether
     * or not permission is granted.
     */
    private fun ensureNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            val granted = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQ_POST_NOTI
                )
            }
        }
    }

    /**
     * Runs inline when already on the main thread, which keeps UI calls in order; otherwise it
     * posts to the activity's UI thread.
     */
    private inline fun runOnUi(activity: Activity, crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else activity.runOnUiThread { block() }
    }
}
