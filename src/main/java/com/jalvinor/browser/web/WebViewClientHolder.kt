/*
 * Remembers, for each WebView, the first client registered and the latest one, using weak keys so
 * entries disappear once a WebView is garbage collected.
 */
package com.jalvinor.browser.web

import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.WeakHashMap

object WebViewClientHolder {

    // WebView -> 初始注入的 client
    private val initial = WeakHashMap<WebView, WebViewClient>()

    // WebView -> 当前生效的 client
    private val current = WeakHashMap<WebView, WebViewClient>()

    /** 第一次调用：存初始 client；之后只更新 current，不覆盖 initial */
    fun putInitialOnce(webView: WebView, client: WebViewClient) {
        // Only the first call for a WebView fills initial; later calls update current only.
        if (!initial.containsKey(webView)) {
            initial[webView] = client
        }
        current[webView] = client
    }

    /** 只更新当前生效的 client */
    fun putCurrent(webView: WebView, client: WebViewClient) {
        current[webView] = client
    }

    /** 原始注入的 client */
    fun getInitial(webView: WebView): WebViewClient? = initial[webView]

    /** 当前真正生效的 client */
    fun getCurrent(webView: WebView): WebViewClient? = current[webView]
}
