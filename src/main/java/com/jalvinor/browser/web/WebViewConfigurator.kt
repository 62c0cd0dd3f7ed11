/*
 * Configures every WebView the app attaches, covering its settings, its clients, text zoom, image
 * blocking, user agent, incognito cookie and cache mode, and a local proxy route. attach registers
 * a view in weak maps keyed by WebView. It applies the current global fields and a SettingsQuick
 * snapshot, then installs a chrome client and a link client that wraps a base client. The base
 * client pushes each URL and title to callbacks registered through the observe methods, and
 * records history for non-incognito views on the IO scope. Global setters store their value and
 * push it to every attached view, while setProxyEnabled starts LeafManager, probes the proxy port,
 * then switches NetcipherProxy.
 */
package com.jalvinor.browser.web

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvinor.browser.App
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.history.HistoryRepository
import com.jalvinor.browser.data.local.SettingsQuick
import com.jalvinor.browser.data.local.getTextZoomPercent
import com.jalvinor.browser.data.local.setTextZoomPercent
import com.jalvinor.browser.leaf.LeafManager

import java.net.InetSocketAddress
import java.net.Socket
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WebView 全局配置器（高层封装）
 *  - 开/关 NetCipher 代理；Leaf 生命周期在此托管
 *  - 代理端口不可用时，保持 DIRECT
 *  - 关闭代理即时停掉 NetCipher
 *  - 文字大小：控制与落盘
 */
object WebViewConfigurator {

    // ===== 协程作用域 =====
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Used for text-zoom persistence and history writes. With a SupervisorJob, one failing write
     * does not cancel the other launched jobs.
     */
    internal val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ===== 全局状态 =====
    @Volatile private var globalUserAgent: String? = null
    /**
     * Read by configureSettings, so views attached later pick up the current no-image choice.
     */
    @Volatile private var noImageEnabled: Boolean = false
    @Volatile private var textZoomPercent: Int = 100
    /**
     * Set before the load starts, so only the first attach ever reads the persisted zoom.
     */
    @Volatile private var textZoomLoaded: Boolean = false

    // 代理与 Leaf
    @Volatile private var proxyEnabled: Boolean = false
    /**
     * Route probed by setProxyEnabled and wrapped by rebuildProxyLayerForAll.
     */
    @Volatile private var proxyHost: String = "127.0.0.1"
    @Volatile private var proxyPort: Int = 1087

    // 启/停 Leaf 策略（默认：打开代理时自动起；关闭代理时自动停）
    @Volatile private var autoStartLeafOnEnable: Boolean = true
    /**
     * The field starts true, but setAutoManageLeaf called with its defaults sets it to false.
     */
    @Volatile private var autoStopLeafOnDisable: Boolean = true

    // 切换中标记：为 true 时跳过错误判断
    @Volatile private var isSwitching: Boolean = false

    // 弱引用集合
    private val attached = WeakHashMap<WebView, Unit>()
    /**
     * A null entry means the view has no bar, and the progress callbacks then do nothing.
     */
    private val progressBars = WeakHashMap<WebView, ProgressBar?>()
    /**
     * A missing entry counts as not incognito, so that view's pages are recorded in history.
     */
    private val incognitoFlag = WeakHashMap<WebView, Boolean>()
    /**
     * Set by setIncognito when it wipes data, and consumed once the about:blank load finishes.
     */
    private val pendingHistoryClear = WeakHashMap<WebView, Boolean>()

    // 观察者（弱引用）
    private val latestTitle = WeakHashMap<WebView, String?>()
    /**
     * Each WebView's list is shared by all its title callbacks and emptied one entry at a time as
     * their owners are destroyed.
     */
    private val titleObservers = WeakHashMap<WebView, MutableList<(String) -> Unit>>()
    /**
     * Replayed to a URL callback when it first subscribes.
     */
    private val latestUrl = WeakHashMap<WebView, String?>()
    private val urlObservers = WeakHashMap<WebView, MutableList<(String) -> Unit>>()

    /** 全局文字大小（50%~200%） */
    fun getGlobalTextZoom(): Int = textZoomPercent

    /**
     * Clamps to 50..200 before storing, so 250 becomes 200 and 30 becomes 50. The value is saved
     * only if some view is attached, because pickAppContext needs one.
     */
    fun setGlobalTextZoom(percent: Int) {
        val p = percent.coerceIn(50, 200)
        textZoomPercent = p
        // 同步所有在挂 WebView
        for (wv in attached.keys) {
            // Each view is guarded on its own, so one failing view does not stop the rest from
            // updating.
            try { wv.settings.textZoom = p } catch (_: Throwable) {}
        }
        // 持久化
        pickAppContext()?.let { ctx ->
            ioScope.launch { ctx.setTextZoomPercent(p) }
        }
    }

    /**
     * Only stores the route. It is used on the next setProxyEnabled(true) probe or the next proxy
     * rebuild.
     */
    fun setDefaultProxyRoute(host: String, port: Int) {
        proxyHost = host
        proxyPort = port
    }

    /**
     * Runs on the main thread over a copy of the keys, so the block may attach or detach views
     * without disturbing the loop.
     */
    fun applyToAllWebViews(block: (WebView) -> Unit) {
        mainScope.launch {
            for (wv in attached.keys.toList()) {
                try { block(wv) } catch (_: Throwable) {}
            }
        }
    }

    /**
     * With no arguments, auto-start stays on and auto-stop is turned off.
     */
    fun setAutoManageLeaf(startOnEnable: Boolean = true, stopOnDisable: Boolean = false) {
        autoStartLeafOnEnable = startOnEnable
        autoStopLeafOnDisable = stopOnDisable
    }

    /**
     * The view is added to attached before the persisted zoom arrives. The zoom's Main-thread
     * write-back therefore reaches this view too, even though configureSettings first applies the
     * in-memory value, which is 100 until then.
     */
    fun attach(webView: WebView, progressBar: ProgressBar? = null, incognito: Boolean = false) {
        // 加载持久化文字大小（仅首次）
        if (!textZoomLoaded) {
            textZoomLoaded = true
            ioScope.launch {
                // Any failure while reading falls back to 100%.
                val persisted = runCatching { webView.context.applicationContext.getTextZoomPercent() }.getOrDefault(100)
                withContext(Dispatchers.Main) {
                    // A stored value outside 50..200 is clamped, just as in setGlobalTextZoom.
                    textZoomPercent = persisted.coerceIn(50, 200)
                    // 回填所有在挂 WebView
                    for (wv in attached.keys) {
                        try { wv.settings.textZoom = textZoomPercent } catch (_: Throwable) {}
                    }
                }
            }
        }

        attached[webView] = Unit
        progressBars[webView] = progressBar
        incognitoFlag[webView] = incognito

        // SettingsQuick is read only here, so later changes to those switches reach this view only
        // through updateSettings or setIncognito.
        configureSettings(webView, incognito = incognito)
        bindClients(webView)

        // The bar stays hidden until onPageStarted shows it.
        progressBar?.visibility = View.GONE
    }

    // ========== 观察者 API ==========
    fun observeTitle(owner: LifecycleOwner, webView: WebView, onTitle: (String) -> Unit) {
        // Callbacks for one view share a single list, so several screens can watch the same view.
        val list = titleObservers.getOrPut(webView) { mutableListOf() }
        list.add(onTitle)
        // A new callback at once gets the title already shown, if any.
        latestTitle[webView]?.let(onTitle)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Besides removing its own callback, destroying this owner detaches the view from
            // attached, progressBars, incognitoFlag and latestTitle. Global setters and history
            // checks then treat it as unattached, even if other title callbacks remain.
            override fun onDestroy(owner: LifecycleOwner) {
                list.remove(onTitle)
                if (list.isEmpty()) {
                    titleObservers.remove(webView)
                }
                progressBars.remove(webView)
                incognitoFlag.remove(webView)
                latestTitle.remove(webView)
                attached.remove(webView)
            }
        })
    }

    // ===== 弹窗（target=_blank）拦截观察者（可多重订阅，Lifecycle 安全移除）=====
    private val newWindowObservers = WeakHashMap<WebView, MutableList<(String) -> Unit>>()

    /**
     * Nothing is replayed here. Callbacks fire only when a popup's first navigation arrives in
     * onCreateWindow.
     */
    fun observeNewWindow(owner: LifecycleOwner, webView: WebView, onNewUrl: (String) -> Unit) {
        val list = newWindowObservers.getOrPut(webView) { mutableListOf() }
        list.add(onNewUrl)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                list.remove(onNewUrl)
                if (list.isEmpty()) newWindowObservers.remove(webView)
            }
        })
    }

    fun observeUrl(owner: LifecycleOwner, webView: WebView, onUrl: (String) -> Unit) {
        val list = urlObservers.getOrPut(webView) { mutableListOf() }
        list.add(onUrl)
        // Falls back to the view's own current URL when no navigation callback has recorded one
        // yet.
        val initial = latestUrl[webView] ?: webView.url
        initial?.let(onUrl)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                list.remove(onUrl)
                if (list.isEmpty()) {
                    urlObservers.remove(webView)
                }
                // Clears the cached URL even when other URL callbacks remain for this view.
                latestUrl.remove(webView)
            }
        })
    }

    // ===== 更新设置 API =====
    fun setGlobalUserAgent(ua: String?) {
        // A null is stored so new views keep their default agent, while already attached views
        // keep whatever agent they have.
        globalUserAgent = ua
        if (ua != null) for (wv in attached.keys) {
            try { wv.settings.userAgentString = ua } catch (_: Throwable) {}
        }
    }

    /**
     * The block is not stored, so views attached afterwards do not receive it.
     */
    fun updateSettings(block: (WebSettings) -> Unit) {
        for (wv in attached.keys) {
            try { block(wv.settings) } catch (_: Throwable) {}
        }
    }

    /**
     * Sets both image switches together: enabled=true stops automatic image loading and blocks
     * network images.
     */
    fun setNoImageEnabled(enabled: Boolean, reload: Boolean = true) {
        noImageEnabled = enabled
        for (wv in attached.keys) {
            try {
                wv.settings.loadsImagesAutomatically = !enabled
                wv.settings.blockNetworkImage = enabled
            } catch (_: Throwable) {}
        }
        // The reload is posted to the main thread, so the new image mode applies to the pages
        // already open.
        if (reload) mainScope.launch { for (wv in attached.keys) { try { wv.reload() } catch (_: Throwable) {} } }
    }

    // ===== 代理开关：安全切换 =====
    fun setProxyEnabled(enabled: Boolean) {
        // The whole switch runs in one main-thread coroutine. Only the port probe leaves the main
        // thread.
        mainScope.launch {
            if (!enabled) {
                // 关闭：立即停止 NetCipher
                proxyEnabled = false
                // Disabling takes effect at once, before Leaf is stopped and without any port
                // probe.
                NetcipherProxy.disable(App.context)
                if (autoStopLeafOnDisable) {
                    try { LeafManager.stop() } catch (_: Throwable) {}
                }
                return@launch
            } else {
                // With no attached view the context is null, so Leaf is not started but the port
                // is still probed.
                val ctx = pickAppContext()
                if (autoStartLeafOnEnable && ctx != null) {
                    val code = LeafManager.start(ctx)
                    // A non-zero start code turns proxying off and reloads every view, returning
                    // before the probe and leaving NetcipherProxy untouched.
                    if (code != 0) {
                        proxyEnabled = false
                        for (wv in attached.keys) runCatching { wv.reload() }
                        return@launch
                    }
                }
                // Blocks this coroutine for up to about two seconds while the local port comes up.
                val ok = withContext(Dispatchers.IO) { waitPortReady(proxyHost, proxyPort, timeoutMs = 2000) }
                // The flag follows the probe result, which the link client reads on page finish
                // and on errors.
                proxyEnabled = ok
                if (ok) {
                    NetcipherProxy.enable(com.jalvinor.browser.App.context)
                } else {
                    // 失败则保持 DIRECT
                    NetcipherProxy.disable(com.jalvinor.browser.App.context)
                }
            }
        }
    }

    /**
     * Borrows the first attached view's application context. It returns null when no view is
     * attached.
     */
    private fun pickAppContext(): Context? {
        val c = attached.keys.firstOrNull()?.context ?: return null
        return c.applicationContext
    }

    /**
     * Tries once, then every 120 ms after a failed connect of up to 600 ms. The deadline is
     * checked only at the top of the loop, so an attempt started at 1990 ms can end near 2590 ms.
     * A zero timeout returns false without trying.
     */
    private suspend fun waitPortReady(host: String, port: Int, timeoutMs: Int): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            if (isPortOpen(host, port, 600)) return true
            delay(120)
        }
        return false
    }
    /**
     * Any exception, whether refused, timed out or unresolved, counts as closed. use closes the
     * socket either way.
     */
    private fun isPortOpen(host: String, port: Int, connectTimeoutMs: Int): Boolean = try {
        Socket().use { s -> s.connect(InetSocketAddress(host, port), connectTimeoutMs) }
        true
    } catch (_: Throwable) { false }

    /**
     * Views with no recorded initial client are skipped. The others get either the initial client
     * or a WebProxyBridge wrap of it, and that choice is stored as their current client.
     */
    private fun rebuildProxyLayerForAll() {
        for (wv in attached.keys) {
            val initial = WebViewClientHolder.getInitial(wv) ?: continue

            val ctx = wv.context.applicationContext
            val finalClient: WebViewClient = if (proxyEnabled) {
                // Sets the bridge route before each wrap, with the same host and port for every
                // view.
                WebProxyBridge.configure(proxyHost, proxyPort)
                WebProxyBridge.wrap(ctx, initial)
            } else initial
            wv.webViewClient = finalClient
            WebViewClientHolder.putCurrent(wv, finalClient)
        }
        // The reload is posted after all clients are swapped, so every page loads again through
        // its new client.
        mainScope.launch { for (wv in attached.keys) runCatching { wv.reload() } }
    }

    // ===== WebSettings / Clients =====
    private fun configureSettings(webView: WebView, incognito: Boolean) {
        val ws = webView.settings
        // The settings screen's switches (禁用JS, 允许页面弹窗, 强制页面缩放, 禁用Cookies) apply to each new tab.
        val st = SettingsQuick.snapshot()
        ws.javaScriptEnabled = !st.disableJs
        ws.domStorageEnabled = true
        ws.databaseEnabled = true
        // When this is false, WebView does not call onCreateWindow, so the popup hand-off in
        // bindClients is not reached.
        ws.setSupportMultipleWindows(st.allowWindowOpen)
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.builtInZoomControls = st.forceZoom
        ws.displayZoomControls = false
        // Pages served over HTTPS may still load some HTTP subresources in this mode.
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 文字大小（百分比）
        ws.textZoom = textZoomPercent
        // A null global agent leaves the WebView default in place.
        globalUserAgent?.let { ws.userAgentString = it }
        ws.loadsImagesAutomatically = !noImageEnabled
        ws.blockNetworkImage = noImageEnabled

        if (incognito) {
            ws.cacheMode = WebSettings.LOAD_NO_CACHE
            // Incognito views start with an empty cache and bypass it for every request.
            webView.clearCache(true)
            try {
                // CookieManager is process-wide, so acceptCookie set here applies to every WebView
                // until another tab is attached or shown (HomeFragment.onHiddenChanged sets it
                // again). Third-party cookies are set per view.
                val cm = CookieManager.getInstance()
                cm.setAcceptCookie(false)
                cm.setAcceptThirdPartyCookies(webView, false)
            } catch (_: Throwable) {}
        } else {
            // Normal views use the default cache, and both first-party and third-party cookies
            // follow the single disable-cookies switch.
            ws.cacheMode = WebSettings.LOAD_DEFAULT
            try {
                val cm = CookieManager.getInstance()
                cm.setAcceptCookie(!st.disableCookies)
                cm.setAcceptThirdPartyCookies(webView, !st.disableCookies)
            } catch (_: Throwable) {}
        }
    }

    /**
     * 隐身模式切换：
     *  - cache/Cookie 开关
     *  - wipeData=true：立即清缓存/表单；若开启隐身，额外 about:blank + clearHistory
     *  - 不在此处整页 reload
     */
    fun setIncognito(webView: WebView, enabled: Boolean, wipeData: Boolean = false) {
        // Changes only this view's flag, cache mode and cookie acceptance. Other settings and the
        // loaded page stay as they are.
        incognitoFlag[webView] = enabled
        val ws = webView.settings
        ws.cacheMode = if (enabled) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        try {
            val cm = CookieManager.getInstance()
            // Leaving incognito keeps the stored 禁用Cookies choice.
            val accept = !enabled && !SettingsQuick.snapshot().disableCookies
            cm.setAcceptCookie(accept)
            cm.setAcceptThirdPartyCookies(webView, accept)
            if (wipeData) {
                webView.clearCache(true)
                webView.clearFormData()
                if (enabled) {
                    // The flag is set before loadUrl so that onPageFinished for about:blank finds
                    // it. That second clearHistory then drops the entries that the immediate call
                    // could not yet remove.
                    pendingHistoryClear[webView] = true
                    webView.loadUrl("about:blank")
                    webView.clearHistory()
                }
            }
            // Writes cookie changes to persistent storage. The step is still reached when wipeData
            // is false.
            cm.flush()
        } catch (_: Throwable) {}
    }

    /**
     * Installs one chrome client and one link client per view. The link client delegates most
     * callbacks to baseClient, which holds the shared URL, title and history logic.
     */
    private fun bindClients(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Values 1..99 show the bar and set its progress, while 0 and 100 hide it.
                progressBars[view]?.let { pb ->
                    if (newProgress in 1..99) {
                        if (pb.visibility != View.VISIBLE) pb.visibility = View.VISIBLE
                        pb.progress = newProgress
                    } else {
                        pb.visibility = View.GONE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null title is passed on as an empty string, so callbacks still fire and any
                // stale cached title is replaced.
                val t = title ?: ""
                latestTitle[view] = t
                titleObservers[view]?.forEach { listener -> runCatching { listener(t) } }
                val incog = incognitoFlag[view] == true
                val url = view.url
                if (!incog && !url.isNullOrBlank()) {
                    // History rows are updated only for non-incognito views with a URL. The update
                    // runs on IO so the UI thread is not blocked.
                    ioScope.launch { HistoryRepository.updateTitleIfRecent(url, t) }
                }
            }

            // —— 应用内承接 target=_blank ——
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: android.os.Message?): Boolean {
                // Without a transport in the message, returning false tells WebView that no window
                // was created.
                val transport  = resultMsg?.obj as? WebView.WebViewTransport ?: return false
                val ctx = view!!.context // 宿主 WebView 的上下文
                // The temporary view is never shown. It exists only to catch the popup's first
                // navigation, which it hands to callbacks or loads in the host, and then destroys
                // itself.
                val tempWv = WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(v: WebView, req: WebResourceRequest): Boolean {
                            val u = req.url?.toString().orEmpty()
                            // Callbacks are looked up by the host view that opened the popup, not
                            // by the temporary one.
                            val list = newWindowObservers[view] // WeakHashMap<WebView, MutableList<...>>
                            if (u.isNotEmpty() && !list.isNullOrEmpty()) {
                                list.forEach { listener -> runCatching { listener(u) } }
                                destroy()
                                return true
                            }
                            // If no callback takes the URL, deep-link handling is tried first with
                            // the request and then with the URL string. Only when both decline is
                            // the URL loaded in the host view.
                            if (DeepLinkHandler.handle(view, req)) { destroy(); return true }
                            val u1 = req.url.toString()
                            return if (DeepLinkHandler.handle(view, u1)) {
                                destroy(); true
                            } else {
                                view.loadUrl(u1); destroy(); true
                            }
                        }
                        @Suppress("DEPRECATION")
                        override fun shouldOverrideUrlLoading(v: WebView, url: String): Boolean {
                            val list = newWindowObservers[view]
                            if (url.isNotEmpty() && !list.isNullOrEmpty()) {
                                list.forEach { listener -> runCatching { listener(url) } }
                                destroy()
                                return true
                            }
                            // The three-argument handler is tried before the two-argument one. If
                            // neither accepts, the host view loads the URL.
                            if (DeepLinkHandler.handle(view, url, true)) { destroy(); return true }
                            return if (DeepLinkHandler.handle(view, url)) {
                                destroy(); true
                            } else {
                                view.loadUrl(url); destroy(); true
                            }
                        }
                    }
                }
                // The temporary view is handed back through the transport, and sending the message
                // lets WebView start the popup load in it.
                transport.webView = tempWv
                resultMsg?.sendToTarget()
                return true
            }

        }

        // Never blocks a load, because every override returns false or delegates. The same URL can
        // reach callbacks several times per load, from the override, page start, commit and
        // finish, and these repeats are not filtered.
        val baseClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val u = request.url?.toString().orEmpty()
                if (u.isNotEmpty()) {
                    latestUrl[view] = u
                    urlObservers[view]?.forEach { it(u) }
                }
                return false
            }
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                // Shows a small starting value at once, before the first progress callback.
                progressBars[view]?.let { it.progress = 5; it.visibility = View.VISIBLE }
                // A new page has no title until onReceivedTitle brings one.
                latestTitle.remove(view)
                val u = url ?: ""
                if (u.isNotEmpty()) {
                    latestUrl[view] = u
                    urlObservers[view]?.forEach { it(u) }
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progressBars[view]?.visibility = View.GONE
                // remove returns the earlier flag, so only an about:blank load queued by
                // setIncognito clears history. Any other blank page leaves it intact.
                if (url == "about:blank" && pendingHistoryClear.remove(view) == true) view.clearHistory()
                val u = url ?: ""
                if (u.isNotEmpty()) {
                    latestUrl[view] = u
                    urlObservers[view]?.forEach { it(u) }
                }
                // 历史记录（非隐身）
                val incog = incognitoFlag[view] == true
                if (!incog && !url.isNullOrBlank()) {
                    // The title may still be empty here, because onPageStarted cleared it. The
                    // later onReceivedTitle then fills it in through updateTitleIfRecent.
                    val t = latestTitle[view].orEmpty()
                    ioScope.launch { HistoryRepository.record(url, t) }
                }
            }

            override fun onPageCommitVisible(view: WebView, url: String?) {
                val u = url ?: ""
                if (u.isNotEmpty()) {
                    latestUrl[view] = u
                    urlObservers[view]?.forEach { it(u) }
                }
            }
        }

        // Deep-link handling runs before the base logic. A handled link returns true, so WebView
        // does not load it and URL callbacks do not see it.
        val linkClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val u = request.url?.toString().orEmpty()
                if (u.isNotEmpty() && DeepLinkHandler.handle(view, u)) return true
                return baseClient.shouldOverrideUrlLoading(view, request)
            }
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (DeepLinkHandler.handle(view, url)) return true
                return baseClient.shouldOverrideUrlLoading(view, url)
            }
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                baseClient.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView, url: String?) {
                baseClient.onPageFinished(view, url)
                val u = url ?: ""
                if (proxyEnabled && !isSwitching && u.isNotEmpty()) {
                    isChromeNetErrorUrl(u)
                }
            }
            override fun onPageCommitVisible(view: WebView, url: String?) = baseClient.onPageCommitVisible(view, url)
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): android.webkit.WebResourceResponse? =
                baseClient.shouldInterceptRequest(view, request)
            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(view: WebView, url: String): android.webkit.WebResourceResponse? =
                baseClient.shouldInterceptRequest(view, url)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: android.webkit.WebResourceError) {
                if (proxyEnabled && !isSwitching && request.isForMainFrame) {
                    error.errorCode
                }
                // The base client still gets every error, whatever the proxy state.
                baseClient.onReceivedError(view, request, error)
            }
            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                if (proxyEnabled && !isSwitching) {
                }
                baseClient.onReceivedError(view, errorCode, description, failingUrl)
            }
        }

        // The same client is also recorded as the view's initial client, which
        // rebuildProxyLayerForAll reads back and wraps when proxying is on.
        webView.webViewClient = linkClient
        WebViewClientHolder.putInitialOnce(webView, linkClient)
    }

    // ===== 相邻节点切换：同父节点下随机选一个兄弟节点 =====
    private fun switchToRandomSibling(): Boolean {
        // Holds the Constant lock while reading and replacing the current node. It returns false
        // if there is no current node, no node list, no parent with the current pid, or no other
        // child. For example, with children A, B and C and B current, A or C is picked at random.
        synchronized(Constant) {
            val cur = Constant.NODEDATA ?: return false
            val list = Constant.NODEDATA_LIST ?: return false
            val parent = list.find { it.id == cur.pid } ?: return false
            val candidates = parent.children.filter { it.id != cur.id }
            val next = candidates.randomOrNull()

            val picked = next ?: return false
            Constant.NODEDATA = picked
            return true
        }
    }

    // ===== 错误 URL 判断 =====
    private fun isChromeNetErrorUrl(url: String): Boolean {
        // Matches only these exact prefixes and this one URL, so any other page URL counts as not
        // an error.
        if (url.startsWith("chrome-error://")) return true
        if (url.startsWith("data:text/html,chromewebdata")) return true
        if (url == "about:neterror") return true
        return false
    }

    private fun isChromiumErrorTitle(t: String?): Boolean {
        // Lowercasing first lets "ERR_" in a title match "err_". A null title is never an error
        // title.
        val s = t?.lowercase() ?: return false
        return s.contains("网页无法打开") ||
            s.contains("无法访问此网站") ||
            s.contains("webpage not available") ||
            s.contains("this site can’t be reached") ||
            s.contains("err_")
    }
}
