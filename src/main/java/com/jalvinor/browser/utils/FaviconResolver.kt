/*
 * Finds a site's icon and caches it on disk. getFaviconFile reduces the page URL to a registered
 * domain and returns the cached file for that domain and size if it is non-empty. Otherwise it
 * collects candidate icon URLs from the home page's link tags, its web manifest and fixed path
 * guesses, ranks them, and downloads each in turn into the same cache file until one succeeds. It
 * then falls back to two public icon services. getFaviconBitmap decodes that file, while
 * getFaviconUrl only builds a guessed address without any request.
 */
package com.jalvinor.browser.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalvinor.browser.web.ProxyingWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 使用顺序：
 * 1) 解析页面 <head> 里的 icon（link[rel=icon] / apple-touch-icon / shortcut icon…）；
 * 2) 解析 manifest 的 icons；
 * 3) 猜测常见地址 /favicon-XXxXX.png /favicon.png /apple-touch-icon.png /favicon.ico；
 * 4) 还是没有？就用 Google / DDG 的“总接口”兜底
 *
 * 本地缓存在 cacheDir/favicons，返回 File（也可拿 Bitmap）
 */
object FaviconResolver {
    /**
     * Sent only by download; the home-page and manifest fetches go out without this header.
     */
    private const val UA =
        "Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome Mobile Safari/537.36"

    /**
     * A fresh client is built on every getFaviconFile call, so nothing such as connections or
     * settings is shared between lookups.
     */
    fun buildOkHttpClient(useLocalHttpProxy: Boolean = false): OkHttpClient {
        return OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .callTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .apply {
                // When the flag is set, both the DNS resolver and an HTTP proxy on the loopback
                // address are installed together; otherwise system defaults apply.
                if (useLocalHttpProxy) {
                    dns(ProxyingWebViewClient.createGoogleDns(OkHttpClient()))
                    proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1087)))
                }
            }
            .build()
    }

    /** 同步构造 favicon URL（仅做默认猜测，不发请求；需要准确地址请用 getFaviconFile） */
    fun getFaviconUrl(pageUrl: String, sizePx: Int = 64): String? {
        // 返回 /favicon.ico 作为兜底
        return try {
            val u = URI(pageUrl)
            "${u.scheme}://${u.host ?: ""}/favicon.ico".trim().takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    /** 下载并缓存 favicon 到文件，命中缓存直接返回 */
    suspend fun getFaviconFile(
        context: Context,
        pageUrl: String,
        desiredSizePx: Int = 64,
        useLocalHttpProxy: Boolean = false,
    ): File? = withContext(Dispatchers.IO) {
        val client = buildOkHttpClient(useLocalHttpProxy)
        // A URL with no parsable host ends the lookup with null before any disk or network work.
        val domain = getRegisteredDomain(pageUrl) ?: return@withContext null

        // 缓存
        val cacheDir = File(context.cacheDir, "favicons").apply { mkdirs() }
        // The cache file name is the hex MD5 of "domain@size", so subdomains of one registered
        // domain share an entry, while each requested size gets its own.
        val key = "$domain@$desiredSizePx"
        val outFile = File(cacheDir, md5(key))
        // A zero-length file counts as a miss, so an earlier empty download is fetched again.
        if (outFile.exists() && outFile.length() > 0) return@withContext outFile

        // 候选链接
        val candidates = linkedSetOf<String>()

        // 1) 页面 head
        kotlin.runCatching { parseHeadIcons(domain, client) }.getOrElse { emptyList() }
            .also { candidates += it }

        // 2) manifest
        kotlin.runCatching { parseManifestIcons(domain, client) }.getOrElse { emptyList() }
            .also { candidates += it }

        // 3) 猜测常见路径
        defaultIconGuesses(domain).also { candidates += it }

        // 依次尝试下载（优先 PNG/WEBP/ICO，其次 SVG）
        var firstError: Throwable? = null
        // Candidates were deduplicated in insertion order (head, manifest, guesses), and that
        // order survives as the last tiebreak of the stable sort.
        for (u in rankCandidates(candidates.toList(), desiredSizePx)) {
            try {
                // Every attempt writes to the same outFile; a non-throwing failure returns false
                // before opening it, and a failed write deletes it.
                if (download(client, u, outFile)) return@withContext outFile
            } catch (t: Throwable) {
                // Only the first error from the ranked candidates is kept, and it is printed only
                // if the fallbacks also fail.
                if (firstError == null) firstError = t
            }
        }

        // 4) 兜底公共接口（避免永远白图）
        val fallbackUrls = listOf(
            "https://www.google.com/s2/favicons?sz=$desiredSizePx&domain=$domain",
            "https://icons.duckduckgo.com/ip3/$domain.ico"
        )
        // Errors from these public services are swallowed and never replace firstError.
        for (u in fallbackUrls) {
            try {
                if (download(client, u, outFile)) return@withContext outFile
            } catch (t: Throwable) {
                // ignore and try next
            }
        }

        firstError?.printStackTrace()
        return@withContext null
    }

    /** 便捷：直接拿 Bitmap（内部也会走缓存） */
    suspend fun getFaviconBitmap(
        context: Context,
        pageUrl: String,
        desiredSizePx: Int = 64,
        useLocalHttpProxy: Boolean = false
    ): Bitmap? = withContext(Dispatchers.IO) {
        // Reuses the file cache, so a repeated call for the same domain and size decodes from disk
        // without network access.
        val f = getFaviconFile(context, pageUrl, desiredSizePx, useLocalHttpProxy) ?: return@withContext null
        // BitmapFactory returns null for content it cannot decode, such as an SVG saved by the
        // lookup.
        BitmapFactory.decodeFile(f.absolutePath)
    }

    // ================= 解析逻辑 =================

    private fun parseHeadIcons(domain: String, client: OkHttpClient): List<String> {
        // Always the https root of the registered domain, not the page originally asked about.
        val home = "https://$domain/"
        val html = runCatching {
            client.newCall(Request.Builder().url(home).build()).execute().use {
                it.body?.string().orEmpty()
            }
        }.getOrElse { return emptyList() }

        if (html.isEmpty()) return emptyList()
        // The base URI lets Jsoup resolve relative references, although hrefs are resolved here
        // through absUrl.
        val doc = Jsoup.parse(html, home)

        // The first pattern is anchored, so a rel of exactly "icon" or "shortcut icon" matches;
        // the other two match the word anywhere in rel.
        return doc.select(
            "link[rel~=(?i)^(shortcut )?icon\$], link[rel~=(?i)apple-touch-icon], link[rel~=(?i)mask-icon]"
        )
            .mapNotNull { it.attr("href") }
            .map { absUrl(home, it) }
    }

    /**
     * Fetches the home page again rather than sharing the HTML read by parseHeadIcons.
     */
    private fun parseManifestIcons(domain: String, client: OkHttpClient): List<String> {
        val home = "https://$domain/"
        // 1) 先从 HTML 里拿 manifest 链接
        val html = runCatching {
            client.newCall(Request.Builder().url(home).build()).execute().use {
                it.body?.string().orEmpty()
            }
        }.getOrElse { return emptyList() }
        if (html.isEmpty()) return emptyList()

        val doc = Jsoup.parse(html, home)
        // Only the first manifest link is used; without one the result is empty.
        val manifestHref = doc.selectFirst("link[rel=manifest]")?.attr("href") ?: return emptyList()
        val manifestUrl = absUrl(home, manifestHref)

        // 2) 抓 manifest，选 icons
        val manifestJson = runCatching {
            client.newCall(Request.Builder().url(manifestUrl).build()).execute().use {
                it.body?.string().orEmpty()
            }
        }.getOrElse { return emptyList() }
        if (manifestJson.isEmpty()) return emptyList()

        // Invalid JSON throws here; the runCatching around this call in getFaviconFile turns that
        // into an empty list.
        val obj = JSONObject(manifestJson)
        val icons = obj.optJSONArray("icons") ?: return emptyList()
        val out = mutableListOf<String>()
        for (i in 0 until icons.length()) {
            val it = icons.optJSONObject(i) ?: continue
            val src = it.optString("src", "")
            if (src.isNullOrBlank()) continue
            // Manifest icon paths are resolved against the manifest's own URL, not the home page.
            out += absUrl(manifestUrl, src)
        }
        return out
    }

    /**
     * Eight fixed paths on the registered domain, listed from larger PNGs down to /favicon.ico;
     * their final order comes from rankCandidates.
     */
    private fun defaultIconGuesses(domain: String): List<String> = listOf(
        "https://$domain/favicon-196x196.png",
        "https://$domain/favicon-192x192.png",
        "https://$domain/favicon-180x180.png",
        "https://$domain/favicon-96x96.png",
        "https://$domain/favicon-32x32.png",
        "https://$domain/favicon.png",
        "https://$domain/apple-touch-icon.png",
        "https://$domain/favicon.ico"
    )

    // ================= 排序与工具 =================

    private fun rankCandidates(urls: List<String>, desired: Int): List<String> {
        // Takes the text after the last dot of the whole URL; with no dot it yields "" and
        // priority 3.
        fun extOf(u: String) = u.substringAfterLast('.', "").lowercase()
        fun extPrio(u: String) = when (extOf(u)) {
            "png", "webp" -> 0
            "ico" -> 1
            "svg" -> 2
            else -> 3
        }
        // For desired 64, "favicon-192x192.png" scores 128 and "favicon-32x32.png" scores 32; a
        // URL with no WxH pattern scores 0 and ties an exact match.
        fun sizeScore(u: String): Int {
            // 尝试从路径里提取尺寸（如 192x192），没有尺寸时按目标尺寸计
            val m = Regex("""(\d{2,4})x(\d{2,4})""").find(u) ?: return 0
            // Only the width is compared; the height group is ignored.
            val w = m.groupValues[1].toIntOrNull() ?: return 0
            // 离目标越近分数越小
            return abs(w - desired)
        }
        // Sorting is by extension priority first, then size distance, then shorter URL, so any PNG
        // beats any ICO whatever its size.
        return urls.sortedWith(
            compareBy(
                { extPrio(it) },
                { sizeScore(it) },
                { it.length } // 稍微偏短的优先
            )
        )
    }

    /**
     * Returns true only if a non-HTML 2xx body was written with at least one byte; network errors
     * propagate to the caller.
     */
    private fun download(client: OkHttpClient, url: String, out: File): Boolean {
        client.newCall(
            Request.Builder().url(url)
                .header("User-Agent", UA)
                .build()
        ).execute().use { resp ->
            if (!resp.isSuccessful) return false
            val body = resp.body ?: return false
            // Rejects HTML responses such as error or login pages that are served with a success
            // status.
            if (resp.header("Content-Type")?.trim()?.startsWith("text/html", ignoreCase = true) == true) return false
            // A partial file is deleted before the exception is rethrown, so the cache never keeps
            // a truncated icon from a failed copy.
            try {
                FileOutputStream(out).use { fos -> body.byteStream().copyTo(fos) }
            } catch (t: Throwable) {
                out.delete()
                throw t
            }
            return out.length() > 0
        }
    }

    private fun absUrl(base: String, href: String): String = try {
        URL(URL(base), href).toString()
    } catch (_: MalformedURLException) {
        href
    }

    /**
     * Produces 32 lowercase hex characters, which are safe to use as a file name.
     */
    private fun md5(s: String): String =
        MessageDigest.getInstance("MD5")
            .digest(s.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** 注册域名（eTLD+1），尽量兼容 taobao.com / mail.google.com 等 */
    private fun getRegisteredDomain(anyUrl: String): String? = try {
        // A string with no scheme, such as "example.com", has no URI host, so the whole lowercased
        // string is treated as the host.
        val host = URI(anyUrl).host?.lowercase() ?: anyUrl.lowercase()
        splitHost(host)
    } catch (_: Exception) {
        // Reached only when URI parsing throws; URL accepts some strings that URI rejects.
        try {
            // 兜底：URL
            val host = URL(anyUrl).host.lowercase()
            splitHost(host)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * IPv4 literals are returned whole; otherwise the result is the last three labels when the
     * second-to-last label has at most three characters, else the last two.
     */
    private fun splitHost(host: String): String {
        // 简化版（不引入 PSL）：处理常见二级/三级
        if (host.matches(Regex("""\d{1,3}(\.\d{1,3}){3}"""))) return host
        val parts = host.split('.')
        return when {
            // "mail.google.com" has "google" (6 characters), so it gives "google.com", while
            // "a.b.co.uk" has "co", so it gives "b.co.uk".
            parts.size >= 3 && parts[parts.size - 2].length <= 3 -> { // e.g. *.co.uk
                parts.takeLast(3).joinToString(".")
            }
            else -> parts.takeLast(2).joinToString(".")
        }
    }
}
