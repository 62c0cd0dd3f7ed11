package com.jalvinor.browser.web

import android.net.Uri

import java.util.Locale
import android.content.Context
import android.webkit.WebView
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.local.translateEnabledNow

/**
 * 百度翻译页面：https://fanyi.baidu.com/transpage?query={原地址}&from=auto&to=zh&source=url&render=1
 */
object WebTranslate {

    /** 若为百度或 Google 译页地址，解出原始 URL */
    fun unwrapIfTranslated(url: String): String {
        // Google is tried first because unwrapGoogle returns null for non-Google URLs, while
        // unwrapBaidu always returns a string, the input unchanged when it is not a Baidu page.
        return unwrapGoogle(url) ?: unwrapBaidu(url)
    }

    private fun unwrapBaidu(url: String): String {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url
        val host = uri.host?.lowercase(Locale.ROOT) ?: return url
        if (!host.endsWith("fanyi.baidu.com")) return url
        if (!uri.path.orEmpty().contains("transpage")) return url
        // The query value comes back decoded; a Baidu transpage URL without a query parameter
        // falls back to the wrapped URL itself.
        return uri.getQueryParameter("query") ?: url
    }

    private fun unwrapGoogle(url: String): String? {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val host = uri.host?.lowercase(Locale.ROOT) ?: return null

        if (host.startsWith("translate.google.")) {
            if (uri.path.orEmpty().startsWith("/translate")) {
                // A /translate URL lacking the u parameter yields null, so the caller falls
                // through to the Baidu check.
                return uri.getQueryParameter("u")
            }
        }

        if (host.endsWith(".translate.goog")) {
            // The proxy host encodes dots as dashes and dashes as double dashes, e.g.
            // "my--site-com.translate.goog" becomes "my-site.com".
            val originalHost = host.removeSuffix(".translate.goog").split("--").joinToString("-") { it.replace('-', '.') }
            // Scheme defaults to https when the proxy did not record one.
            val originalScheme = uri.getQueryParameter("_x_tr_sch") ?: "https"
            return Uri.Builder()
                .scheme(originalScheme)
                .authority(originalHost)
                .encodedPath(uri.encodedPath)
                .apply {
                    // Proxy control parameters prefixed _x_tr_ are dropped; every other parameter
                    // is copied, including repeated values.
                    uri.queryParameterNames
                        .filter { !it.startsWith("_x_tr_") }
                        .forEach { name ->
                            uri.getQueryParameters(name).forEach { value -> appendQueryParameter(name, value) }
                        }
                }
                .build()
                .toString()
        }
        return null
    }

    /**
     * 开启翻译且非百度域名时，包装为百度译页。
     * @param targetLang 目标语言，默认 zh-CN
     */
    fun wrapIfNeeded(rawUrl: String, translateOn: Boolean, targetLang: String = "zh-CN"): String {
        if (!translateOn) return rawUrl
        val trimmed = rawUrl.trim()
        val lower = trimmed.lowercase(Locale.ROOT)
        // Non-HTTP input such as about:blank or search text is returned untouched, not trimmed.
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) return rawUrl

        val host = runCatching { Uri.parse(trimmed).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")
        // Skipping Baidu hosts keeps an already wrapped page from being wrapped a second time.
        if (host.endsWith("fanyi.baidu.com")) return rawUrl

        // Maps common tags to Baidu's codes, e.g. "zh-TW" becomes "cht" and "ko" becomes "kor";
        // unknown tags such as "fr" pass through lowercased.
        val to = when (targetLang.lowercase(Locale.ROOT)) {
            "zh-cn", "zh-hans", "zh" -> "zh"
            "zh-tw", "zh-hant" -> "cht"
            "en-gb", "en-us", "en" -> "en"
            "ja", "jp" -> "jp"
            "ko", "kr" -> "kor"
            else -> targetLang.lowercase(Locale.ROOT)
        }

        // Full encoding keeps the original URL's own ? and & from being read as parameters of the
        // transpage URL.
        val encoded = Uri.encode(trimmed)
        return "https://fanyi.baidu.com/transpage?query=$encoded&from=auto&to=$to&source=url&render=1"
    }

    /** Google 翻译时包装，返回 translate.google.com/translate?sl=auto&tl=xx&u= */
    fun wrapIfNeededForGoogle(rawUrl: String, translateOn: Boolean, targetLang: String = "zh-CN"): String {
        if (!translateOn) return rawUrl
        val trimmed = rawUrl.trim()
        if (trimmed.isEmpty()) return rawUrl
        val lower = trimmed.lowercase(Locale.ROOT)
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) return rawUrl

        val host = runCatching { Uri.parse(trimmed).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")
        // Uses contains rather than endsWith, so any host holding translate.google. counts as
        // already wrapped.
        if (host.contains("translate.google.")) return rawUrl

        // Unlike the Baidu mapping, the fallback passes the tag with its original case, e.g.
        // "pt-BR" stays "pt-BR".
        val tl = when (targetLang.lowercase(Locale.ROOT)) {
            "zh-cn", "zh-hans", "zh" -> "zh-CN"
            "zh-tw", "zh-hant" -> "zh-TW"
            "en", "en-us", "en-gb" -> "en"
            "ja", "jp" -> "ja"
            "ko", "kr" -> "ko"
            else -> targetLang
        }
        return "https://translate.google.com/translate?sl=auto&tl=$tl&u=${Uri.encode(trimmed)}"
    }
}

fun WebView.loadUrlMaybeTranslated(rawUrl: String, context: Context, targetLang: String = "zh-CN") {
    val enabled = context.translateEnabledNow()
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
    // Posted so the current url is read on the view's thread after already queued work has run; a
    // page with no URL is left alone.
    post {
        val currentUrl = this.url ?: return@post
        // Unwrapping first makes the switch symmetric: off restores the original URL, and on wraps
        // the original instead of an existing proxy URL.
        val raw = WebTranslate.unwrapIfTranslated(currentUrl)
        val enabled = context.translateEnabledNow()
        val finalUrl = if (Constant.isStart){
            WebTranslate.wrapIfNeededForGoogle(raw,enabled,targetLang)
        }else{
            WebTranslate.wrapIfNeeded(raw, enabled, targetLang)
        }
        loadUrl(finalUrl)
    }
}
