/*
 * Stores proxy host and port in ProxyingWebViewClient's class-level fields, so every wrapped
 * client sees the latest configure call. Wrapping routes request interception to a new
 * ProxyingWebViewClient, while URL overriding and page start and finish go to the given client.
 */
package com.jalvinor.browser.web

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 代理层：子资源请求交给 ProxyingWebViewClient（经 HTTP 代理拉取），页面回调仍交给原 client。
 */
object WebProxyBridge {
    fun configure(host: String, port: Int) {
        ProxyingWebViewClient.HTTP_PROXY_HOST = host
        ProxyingWebViewClient.HTTP_PROXY_PORT = port
    }

    fun wrap(ctx: Context, initial: WebViewClient): WebViewClient {
        val proxy = ProxyingWebViewClient(ctx)
        // Only these four callbacks are forwarded; every other WebViewClient callback gets the
        // base-class default rather than the behaviour of initial.
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                initial.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) =
                initial.onPageStarted(view, url, favicon)

            override fun onPageFinished(view: WebView, url: String?) = initial.onPageFinished(view, url)

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                proxy.shouldInterceptRequest(view, request)
        }
    }
}
