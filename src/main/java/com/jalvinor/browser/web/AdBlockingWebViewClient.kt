/*
 * Wraps an optional WebViewClient and forwards navigation and page callbacks to it, recording each
 * WebView's current page host in a shared weak map along the way. For each resource request, HTML
 * documents and first-party images go straight to the wrapped client. Other requests are checked
 * with AdBlocker.shouldBlock and, when matched, get an empty 204 response. First or third party is
 * decided by comparing registrable domains from OkHttp's public suffix database, falling back to
 * the last two host labels. The cached host is only used when a request has no Referer header.
 */
package com.jalvinor.browser.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvinor.browser.data.adblock.AdBlocker
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.WeakHashMap

/**
 * 委托式 WebViewClient：
 * - 默认把大多数回调转发给 baseClient
 * - 在 shouldInterceptRequest 中对疑似广告请求进行拦截
 * - 精准放行页面主文档请求（HTML）
 * - 第一方图片直接放行，其他请求走拦截规则
 */
class AdBlockingWebViewClient(
    val baseClient: WebViewClient?,
    private val blocker: AdBlocker
) : WebViewClient() {

    /* 缓存：每个 WebView 当前页面的 host，用于第三方判断 */
    private companion object {
        /**
         * Kept in the companion so all instances share one map. Weak keys let a discarded WebView
         * be collected, and the synchronized wrapper matters because shouldInterceptRequest is
         * called off the UI thread while page callbacks run on it.
         */
        val pageHostCache: MutableMap<WebView, String> =
            Collections.synchronizedMap(WeakHashMap<WebView, String>())
    }

    // ---- 透传部分回调 ----
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString()
        updatePageHost(view, url)
        // With no base client this returns false, so the WebView loads the URL itself.
        return baseClient?.shouldOverrideUrlLoading(view, request) ?: false
    }

    @Deprecated("for old API")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        updatePageHost(view, url)
        return baseClient?.shouldOverrideUrlLoading(view, url) ?: false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        updatePageHost(view, url)
        baseClient?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        updatePageHost(view, url)
        baseClient?.onPageFinished(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        updatePageHost(view, url)
        baseClient?.onPageCommitVisible(view, url)
    }

    private fun updatePageHost(view: WebView, url: String?) {
        val h = runCatching { Uri.parse(url).host.orEmpty().lowercase() }.getOrDefault("")
        if (h.isNotEmpty()) pageHostCache[view] = h
    }

    // ---- 核心：请求拦截（含主文档放行 + 第一方图片放行）----
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // 1) 页面主文档（HTML）直接放行
        if (isMainDocument(request)) {
            // This also covers subframes and any request whose Accept header asks for HTML, so
            // none of these reach the blocker.
            return baseClient?.shouldInterceptRequest(view, request)
        }

        val url = request.url?.toString().orEmpty()
        val host = runCatching { request.url?.host.orEmpty().lowercase() }.getOrDefault("")
        // If a Referer header is present but has no parsable host, this yields "" rather than the
        // cached host, which isThirdParty then treats as first party.
        val referer = request.requestHeaders["Referer"]
            ?.let { runCatching { Uri.parse(it).host.orEmpty().lowercase() }.getOrDefault("") }
            ?: pageHostCache[view].orEmpty()

        // 2) 识别请求类型（尽量宽松）：Accept 里的 image/ 或 URL 扩展名
        val accept = request.requestHeaders["Accept"]?.lowercase() ?: ""
        val looksLikeImage = accept.contains("image/") ||
                Regex("""\.(png|jpe?g|gif|webp|bmp|svg)(\?.*)?$""", RegexOption.IGNORE_CASE).containsMatchIn(url)

        // An empty host on either side counts as first party.
        val isThirdPartyReq = isThirdParty(referer, host)

        // 3) 第一方图片直接放行，不做规则判断
        if (looksLikeImage && !isThirdPartyReq) {
            return baseClient?.shouldInterceptRequest(view, request)
        }

        // 4) 其余请求（第三方图片、脚本/样式/XHR等）走拦截规则
        if (blocker.shouldBlock(url)) {
            // 命中规则返回空响应
            return emptyResponse()
        }

        // 5) 放行
        return baseClient?.shouldInterceptRequest(view, request)
    }

    /**
     * This callback carries no headers, so no blocking is applied here.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        // 老 API 没有请求头信息，这里直接交给 baseClient
        return baseClient?.shouldInterceptRequest(view, url)
    }

    // ---- 工具方法 ----

    private fun isMainDocument(req: WebResourceRequest): Boolean {
        if (req.isForMainFrame) return true
        val accept = req.requestHeaders["Accept"]?.lowercase() ?: ""
        return accept.contains("text/html") || accept.contains("application/xhtml+xml")
    }

    private fun emptyResponse(): WebResourceResponse {
        // A 204 with an empty body ends the request without loading anything.
        return WebResourceResponse(
            "text/plain",
            "utf-8",
            ByteArrayInputStream(ByteArray(0))
        ).apply {
            // 返回 204 空响应
            setStatusCodeAndReasonPhrase(204, "No Content")
        }
    }

    /**
     * 判断第三方：用 publicsuffix 计算 eTLD+1。
     * 如果库异常或无结果，退化为取域名最后两段比较。
     */
    private fun isThirdParty(pageHost: String, resHost: String): Boolean {
        if (pageHost.isEmpty() || resHost.isEmpty()) return false
        val pageBase = etldPlusOne(pageHost)
        val resBase = etldPlusOne(resHost)
        return pageBase.isNotEmpty() && resBase.isNotEmpty() && pageBase != resBase
    }

    private fun etldPlusOne(host: String): String {
        return try {
            // okhttp 的 PublicSuffixDatabase
            PublicSuffixDatabase.get().getEffectiveTldPlusOne(host) ?: simpleBase(host)
        } catch (_: Throwable) {
            // Catching Throwable also covers errors raised when the suffix database cannot be
            // loaded.
            simpleBase(host)
        }
    }

    private fun simpleBase(h: String): String {
        val parts = h.split('.')
        // For example, "a.b.example.com" becomes "example.com", while "localhost" is returned
        // unchanged.
        return if (parts.size <= 2) h else parts.takeLast(2).joinToString(".")
    }

    /**
     * Returns the wrapped client, or a new default client when none was given.
     */
    fun unwrap(): WebViewClient = baseClient ?: WebViewClient()
}
