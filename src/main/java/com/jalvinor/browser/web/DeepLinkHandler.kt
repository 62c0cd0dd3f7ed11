/*
 * Decides, for each WebView navigation, whether to let it load, block it, or hand it to another
 * app after a native confirmation dialog. The public handle overloads turn a string or a
 * WebResourceRequest into a Uri. The private handle then checks one-shot bypasses and a
 * time-limited deny list before branching on scheme. Mapped http(s) hosts, intent: URIs and listed
 * external schemes each show a dialog whose buttons call startExternal, handleIntentUri or deny,
 * or reload the page. Any cancel path that reloads a URL first adds it to bypassOnce, so the next
 * interception of that exact URL passes straight through instead of prompting again.
 */
package com.jalvinor.browser.web

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * 第三方 App Deep Link 处理器——拦截 shouldOverrideUrlLoading，对 http(s) 链接中
 * 属于第三方 App 的域名（知乎、小红书、百度 等）和非 http(s) scheme（mqq、alipays 等）
 * 弹原生确认框，再 startActivity 唤起或回退原链接。
 */
object DeepLinkHandler {
    // 不需要唤起第三方 app 的 scheme
    private val PASS_THROUGH = setOf("http", "https", "file", "about", "data",
        "javascript", "blob", "content")

    // 已知要唤起第三方 app 的常见 scheme
    private val EXTERNAL = setOf(
        "baiduboxapp", "weixin", "alipays", "alipay", "mqq", "mqqwpa",
        "taobao", "tmall", "jd", "bilibili", "youku",
        "snssdk", "douyin", "kuaishou", "amap", "iosamap", "geo",
        "tel", "mailto", "market", "sms",
        "zhihu", "xhs", "xhsdiscover"
    )

    // http(s) 链接对应的第三方 app 包名
    private val HOST_TO_PACKAGE: Map<String, String> = mapOf(
        "zhihu.com"             to "com.zhihu.android",
        "www.zhihu.com"         to "com.zhihu.android",
        "zhuanlan.zhihu.com"    to "com.zhihu.android",
        "link.zhihu.com"        to "com.zhihu.android",
        "xiaohongshu.com"       to "com.xingin.xhs",
        "www.xiaohongshu.com"   to "com.xingin.xhs",
        "xhslink.com"           to "com.xingin.xhs",
        "www.baidu.com"         to "com.baidu.searchbox",
        "m.baidu.com"           to "com.baidu.searchbox",
        "baike.baidu.com"       to "com.baidu.searchbox"
    )

    /**
     * Denied URLs are blocked silently for 15 s of SystemClock.uptimeMillis, a clock that does not
     * advance while the device is in deep sleep.
     */
    private const val DENY_TTL_MS = 15_000L
    /**
     * Maps a URL string to the uptime at which its denial ends; isDenied removes entries one at a
     * time and pruneIfNeeded removes them in bulk.
     */
    private val denyUntil = LinkedHashMap<String, Long>()
    /**
     * Uptime of the last full sweep of denyUntil, used to throttle pruneIfNeeded.
     */
    private var lastPrune = 0L

    /**
     * Each add lets exactly one later navigation to that exact string load without a prompt,
     * because handle removes the entry as it returns false.
     */
    internal val bypassOnce = hashSetOf<String>()

    /**
     * Treats the call as user-initiated, so mapped http(s) hosts are eligible for the app prompt.
     */
    fun handle(view: WebView, url: String): Boolean =
        handle(view, url, hasUserGesture = true)

    /**
     * Input that fails to parse returns true, which cancels the navigation.
     */
    fun handle(view: WebView, url: String, hasUserGesture: Boolean): Boolean {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return true
        return handle(view, uri, hasUserGesture)
    }

    /**
     * A null URL is blocked, while subframe navigations return false and load normally without any
     * prompt or deny check.
     */
    fun handle(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url ?: return true
        if (!request.isForMainFrame) return false
        return handle(view, uri, request.hasGesture())
    }

    /**
     * Returns true to stop the WebView loading uri and false to let it load. The bypass is
     * consumed before the deny check, so a bypassed URL loads even if it is currently denied. If
     * no Activity is found in the view's context chain, no dialog can be shown and the navigation
     * is blocked.
     */
    private fun handle(view: WebView, uri: Uri, hasUserGesture: Boolean): Boolean {
        pruneIfNeeded()
        val urlStr = uri.toString()
        val scheme = uri.scheme.orEmpty().lowercase()

        if (bypassOnce.remove(urlStr)) return false
        if (isDenied(urlStr)) return true

        val ctx = view.context
        val activity = findActivity(ctx) ?: return true

        when {
            scheme == "http" || scheme == "https" -> {
                val host = uri.host.orEmpty().lowercase()
                val pkg = if (hasUserGesture) HOST_TO_PACKAGE[host] else null
                if (pkg != null) {
                    val appLabel = resolveAppLabel(activity, pkg, uri)
                    // The navigation is cancelled at once. Cancel reloads the same URL after
                    // adding it to bypassOnce, so the reload passes the bypass check instead of
                    // reopening this dialog.
                    showConfirm(
                        activity,
                        title = "打开外部应用？",
                        message = "即将打开：$appLabel\n来源：${uri.host ?: uri}",
                        onConfirm = { startExternal(activity, uri, pkg) },
                        onCancel  = { bypassOnce.add(urlStr); view.loadUrl(urlStr) }
                    )
                    return true
                }
                return false
            }

            // The dialog appears even when parsing fails. In that case the label falls back to the
            // generic text, and confirming makes handleIntentUri return without launching
            // anything.
            scheme == "intent" -> {
                val intent = runCatching {
                    Intent.parseUri(urlStr, Intent.URI_INTENT_SCHEME)
                }.getOrNull()
                val targetPkg = intent?.`package`
                val appLabel = if (!targetPkg.isNullOrEmpty())
                    resolveAppLabel(activity, targetPkg, null) else "外部应用"
                // The fallback is read here only for the cancel path; the confirm path reads it
                // again inside handleIntentUri.
                val fallback = intent?.getStringExtra("browser_fallback_url")

                showConfirm(
                    activity,
                    title = "打开外部应用？",
                    message = "即将打开：$appLabel",
                    onConfirm = { handleIntentUri(activity, urlStr, view) },
                    onCancel  = {
                        if (!fallback.isNullOrEmpty() && isWebUrl(fallback)) {
                            bypassOnce.add(fallback)
                            view.loadUrl(fallback)
                        } else {
                            deny(urlStr)
                        }
                    }
                )
                return true
            }

            // Covers schemes such as tel or mailto; the label comes from whichever app resolves
            // the URI, and cancel denies the URL.
            scheme in EXTERNAL -> {
                val label = resolveAppLabel(activity, null, uri)
                showConfirm(
                    activity,
                    title = "打开外部应用？",
                    message = "即将打开：$label",
                    onConfirm = { startExternal(activity, uri, null) },
                    onCancel  = { deny(urlStr) }
                )
                return true
            }

            else -> return true
        }
    }

    /**
     * Builds the dialog on the main thread, posting through runOnUiThread when called from another
     * thread. Dismissing it with back or an outside tap calls neither callback, so nothing is
     * denied or reloaded.
     */
    private fun showConfirm(
        activity: Activity,
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        val run = {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("打开") { _, _ -> onConfirm() }
                .setNegativeButton("取消") { _, _ -> onCancel() }
                .setCancelable(true)
                .show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run()
        else activity.runOnUiThread { run() }
    }

    /**
     * NEW_TASK is added so a non-Activity context can launch. If the preferred package has no
     * matching activity, the call retries with the package cleared so any BROWSABLE handler can
     * take the URI. Returns whether a launch succeeded.
     */
    internal fun startExternal(ctx: Context, uri: Uri, preferredPackage: String?): Boolean {
        val i = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (preferredPackage != null) `package` = preferredPackage
        }
        return try { ctx.startActivity(i); true }
        catch (_: ActivityNotFoundException) {
            if (preferredPackage != null) {
                i.`package` = null
                try { ctx.startActivity(i); true } catch (_: Throwable) { false }
            } else false
        }
        catch (_: Throwable) { false }
    }

    internal fun handleIntentUri(
        ctx: Context,
        intentUri: String,
        webView: WebView?
    ) {
        val i = runCatching {
            Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                component = null
                selector = null
            }
        }.getOrNull() ?: return
        try {
            ctx.startActivity(i)
            return
        } catch (_: ActivityNotFoundException) {
            val fb = i.getStringExtra("browser_fallback_url")
            if (!fb.isNullOrBlank() && isWebUrl(fb)) {
                // With no WebView, the fallback is dropped and the market page is not tried
                // either.
                if (webView != null) {
                    bypassOnce.add(fb)
                    webView.loadUrl(fb)
                }
                return
            }
            val pkg = i.`package`
            if (!pkg.isNullOrEmpty()) {
                val market = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$pkg")).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                runCatching { ctx.startActivity(market) }
            }
        } catch (_: Throwable) { /* ignore */ }
    }

    /**
     * A URL with no scheme, such as a relative path, yields null and counts as not web.
     */
    private fun isWebUrl(url: String): Boolean {
        val s = runCatching { Uri.parse(url).scheme }.getOrNull()?.lowercase()
        return s == "http" || s == "https"
    }

    /**
     * Follows baseContext through ContextWrapper layers and stops at the first Activity, or at a
     * context that is not a wrapper.
     */
    private fun findActivity(ctx: Context): Activity? {
        var c: Context? = ctx
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Order: the installed preferred package's label, then the label of the default BROWSABLE
     * handler for probeUri, then the package name, the scheme, or the generic text. For example,
     * with com.zhihu.android not installed and no probe URI, the package name itself is shown.
     */
    private fun resolveAppLabel(ctx: Context, preferredPackage: String?, probeUri: Uri?): String {
        val pm = ctx.packageManager
        if (preferredPackage != null) {
            try {
                val ai = pm.getApplicationInfo(preferredPackage, 0)
                return pm.getApplicationLabel(ai)?.toString() ?: preferredPackage
            } catch (_: Exception) {}
        }
        if (probeUri != null) {
            val intent = Intent(Intent.ACTION_VIEW, probeUri)
                .addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                val ri = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                val ai = ri?.activityInfo?.applicationInfo
                if (ai != null) {
                    return pm.getApplicationLabel(ai)?.toString()
                        ?: ai.packageName
                        ?: probeUri.scheme
                        ?: "外部应用"
                }
            } catch (_: Exception) {}
        }
        return preferredPackage ?: (probeUri?.scheme) ?: "外部应用"
    }

    /**
     * An entry whose expiry equals the current uptime already counts as expired and is removed on
     * lookup.
     */
    private fun isDenied(url: String): Boolean {
        val now = SystemClock.uptimeMillis()
        val until = denyUntil[url] ?: return false
        if (until <= now) { denyUntil.remove(url); return false }
        return true
    }

    /**
     * Denying again overwrites the entry, so the 15 s window restarts from this call.
     */
    internal fun deny(url: String) {
        denyUntil[url] = SystemClock.uptimeMillis() + DENY_TTL_MS
        pruneIfNeeded()
    }

    /**
     * Sweeps at most once every 5 s. Because handle and deny both call it, expired entries are
     * dropped on the first call after each 5 s gap.
     */
    private fun pruneIfNeeded() {
        val now = SystemClock.uptimeMillis()
        if (now - lastPrune < 5_000L) return
        val it = denyUntil.entries.iterator()
        while (it.hasNext()) {
            if (it.next().value <= now) it.remove()
        }
        lastPrune = now
    }
}
