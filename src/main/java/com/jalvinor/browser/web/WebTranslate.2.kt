package com.jalvinor.browser.web

import android.content.Context
import android.webkit.WebView
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.local.translateEnabledNow

fun WebView.loadUrlMaybeTranslated(rawUrl: String, context: Context, targetLang: String = "zh-CN") {
    val enabled = translateEnabledNow(context)
    // The switch state is read on every call, and Constant.isStart picks which wrapper applies.
    val finalUrl = if (Constant.isStart){
        WebTranslate.wrapIfNeededForGoogle(rawUrl, enabled, targetLang)
    }else{
        WebTranslate.wrapIfNeeded(rawUrl, enabled, targetLang)
    }
    loadUrl(finalUrl)
}

/**
 * 重载当前页面
 * - 开关开：把当前 URL 用 translate service 包一次
 * - 开关关：移除包裹，直接以原始 URL 加载
 */
fun WebView.reloadForTranslate(context: Context, targetLang: String = "zh-CN") {
    // Posted so the URL is read on the view's thread once queued work has run; a page with no URL
    // yet is left alone.
    post {
        val currentUrl = this.url ?: return@post
        // Unwrapping first stops an already wrapped page from being wrapped twice, and lets
        // switching off restore the plain URL.
        val raw = WebTranslate.unwrapIfTranslated(currentUrl)
        val enabled = translateEnabledNow(context)
        val finalUrl = if (Constant.isStart){
            WebTranslate.wrapIfNeededForGoogle(raw,enabled,targetLang)
        }else{
            WebTranslate.wrapIfNeeded(raw, enabled, targetLang)
        }
        loadUrl(finalUrl)
    }
}
