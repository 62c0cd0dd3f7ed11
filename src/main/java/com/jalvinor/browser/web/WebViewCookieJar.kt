/*
 * Lets OkHttp read and write cookies through Android's CookieManager, so HTTP calls and WebViews
 * share one cookie store.
 */
package com.jalvinor.browser.web

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** OkHttp 与 WebView 共享 Cookie Jar */
class WebViewCookieJar(
    private val cm: CookieManager = CookieManager.getInstance()
) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each cookie is stored under the request URL in Set-Cookie form, and flush persists the
        // store.
        cookies.forEach { cm.setCookie(url.toString(), it.toString()) }
        cm.flush()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // A missing header yields no cookies; otherwise a header like "a=1; b=2" is split, and
        // each piece is parsed against the URL, with unparsable pieces dropped.
        val header = cm.getCookie(url.toString()) ?: return emptyList()
        return header.split(';')
            .mapNotNull { Cookie.parse(url, it.trim()) }
    }
}
