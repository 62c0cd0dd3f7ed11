/*
 * Routes a WebView's http and https traffic through a local HTTP proxy using OkHttp, and hands
 * links with other schemes to other apps. shouldOverrideUrlLoading lets the WebView load web URLs
 * itself, and those loads then pass through shouldInterceptRequest. That method builds fresh
 * clients from the companion factories, tries them in an order that depends on the host, retries
 * each one, and turns the first non-redirect response into a WebResourceResponse. Every factory
 * reads the shared proxy host and port when it builds a client, and resolves names over
 * DNS-over-HTTPS. Failures are sorted into transient or not, which decides between retrying a
 * client and moving to the next; when all clients fail, the result is a 502 plain-text page
 * listing the cause chain.
 */
package com.jalvinor.browser.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProtocolException
import java.net.Proxy
import java.net.SocketException
import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import okhttp3.Call
import okhttp3.Connection
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * ctx is used only to start activities for links the WebView should not load itself.
 */
class ProxyingWebViewClient(
    private val ctx: Context,
    private val client: OkHttpClient = clientNormal()
) : WebViewClient() {

    private val TAG = "PROXY"

    /**
     * One transport combination tried by shouldInterceptRequest. The name appears only in log
     * lines, and the client carries the protocol, TLS and pool settings. addClose and noGzip
     * become the Connection: close and Accept-Encoding: identity headers in buildOkHttpRequest.
     */
    private data class Step(
        val name: String,
        val client: OkHttpClient,
        val addClose: Boolean,
        val noGzip: Boolean
    )

    companion object {
        @Volatile var HTTP_PROXY_HOST: String = "127.0.0.1"
        @Volatile var HTTP_PROXY_PORT: Int = 1087

        /**
         * The two bootstrap addresses let the resolver reach dns.google without first resolving
         * that name through system DNS. The client passed in carries the DoH queries themselves;
         * callers pass a bare OkHttpClient, which is not given the HTTP proxy set up below.
         */
        fun createGoogleDns(client: OkHttpClient): DnsOverHttps {
            return DnsOverHttps.Builder()
                .client(client)
                .url("https://dns.google/dns-query".toHttpUrl())
                .bootstrapDnsHosts(
                    InetAddress.getByName("8.8.8.8"),
                    InetAddress.getByName("8.8.4.4")
                )
                .build()
        }

        /**
         * Default combination: OkHttp's default protocols and TLS specs, plus the shared proxy,
         * the DoH resolver and the WebView cookie jar. OkHttp follows redirects itself, so a 3xx
         * reaches shouldInterceptRequest only when OkHttp does not follow it, for example a 304.
         */
        fun clientNormal(): OkHttpClient =
            OkHttpClient.Builder()
                .eventListenerFactory { verboseEvents("PROXY") }
                .dns(createGoogleDns(OkHttpClient()))
                .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(HTTP_PROXY_HOST, HTTP_PROXY_PORT)))
                .cookieJar(WebViewCookieJar())
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)
                .build()

        fun clientTls12Only(): OkHttpClient {
            val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .allEnabledCipherSuites()
                .build()
            return OkHttpClient.Builder()
                .eventListenerFactory { verboseEvents("PROXY") }
                .dns(createGoogleDns(OkHttpClient()))
                .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(HTTP_PROXY_HOST, HTTP_PROXY_PORT)))
                .cookieJar(WebViewCookieJar())
                .connectionSpecs(listOf(tls12, ConnectionSpec.CLEARTEXT))
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
        }

        /** 仅 HTTP/1.1 + 禁复用连接 + 较长超时 */
        fun clientH1Close(): OkHttpClient {
            // ConnectionPool(0, 1, SECONDS) keeps no idle connections, so every call opens a new
            // socket. With HTTP/1.1 as the only protocol, ALPN never negotiates HTTP/2. Timeouts
            // are 15 s for connect and 30 s for read and write, against OkHttp's 10 s defaults.
            return OkHttpClient.Builder()
                .eventListenerFactory { verboseEvents("PROXY") }
                .dns(createGoogleDns(OkHttpClient()))
                .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(HTTP_PROXY_HOST, HTTP_PROXY_PORT)))
                .cookieJar(WebViewCookieJar())
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
        }

        /**
         * Logs each stage of a call at debug level (proxy choice, DNS, connect, TLS handshake,
         * headers, body and end), and logs failures at warning level, so the log shows how far a
         * call got before it broke. The factories build a new listener for each call.
         */
        private fun verboseEvents(tag: String) = object : EventListener() {
            override fun callStart(call: Call) {
                Log.d(tag, "callStart ${call.request().method} ${call.request().url}")
            }
            override fun proxySelectStart(call: Call, url: HttpUrl) {
                Log.d(tag, "proxySelectStart $url")
            }
            override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<java.net.Proxy>) {
                Log.d(tag, "proxySelectEnd proxies=${proxies.joinToString { it.toString() }}")
            }
            override fun dnsStart(call: Call, domainName: String) {
                Log.d(tag, "dnsStart $domainName")
            }
            override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
                Log.d(tag, "dnsEnd $domainName -> ${inetAddressList.joinToString { it.hostAddress ?: it.toString() }}")
            }
            override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
                Log.d(tag, "connectStart -> $inetSocketAddress via $proxy")
            }
            override fun secureConnectStart(call: Call) {
                Log.d(tag, "secureConnectStart (will handshake via proxy CONNECT)")
            }
            override fun secureConnectEnd(call: Call, handshake: Handshake?) {
                if (handshake == null) Log.d(tag, "secureConnectEnd (plain http)")
                else Log.d(tag, "secureConnectEnd tls=${handshake.tlsVersion.javaName}, cipher=${handshake.cipherSuite.javaName}")
            }
            override fun connectionAcquired(call: Call, connection: Connection) {
                Log.d(tag, "connectionAcquired proto=${connection.protocol()} route=${connection.route()}")
            }
            override fun connectionReleased(call: Call, connection: Connection) {
                Log.d(tag, "connectionReleased")
            }
            override fun responseHeadersStart(call: Call) {
                Log.d(tag, "responseHeadersStart")
            }
            override fun responseHeadersEnd(call: Call, response: Response) {
                Log.d(tag, "responseHeadersEnd code=${response.code} protocol=${response.protocol}")
            }
            override fun responseBodyStart(call: Call) {
                Log.d(tag, "responseBodyStart")
            }
            override fun responseBodyEnd(call: Call, byteCount: Long) {
                Log.d(tag, "responseBodyEnd bytes=$byteCount")
            }
            override fun callEnd(call: Call) {
                Log.d(tag, "callEnd")
            }
            override fun callFailed(call: Call, ioe: java.io.IOException) {
                Log.w(tag, "callFailed: ${ioe.javaClass.simpleName}: ${ioe.message}")
            }
        }
    }

    /**
     * Returning false lets the WebView load http and https itself, which sends them through
     * shouldInterceptRequest. Every other path for a non-web scheme returns true, so the WebView
     * never tries to load the link, whether or not an app accepts it. A missing URL or scheme also
     * returns false.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url ?: return false
        val scheme = url.scheme?.lowercase(Locale.ROOT) ?: return false

        if (scheme == "http" || scheme == "https") return false

        val inner = url.getQueryParameter("url")
        if (!inner.isNullOrBlank()) {
            val decoded = runCatching { URLDecoder.decode(inner, "UTF-8") }.getOrNull() ?: inner
            if (decoded.startsWith("http://") || decoded.startsWith("https://")) {
                Log.d(TAG, "open inner url from scheme: $decoded")
                view.loadUrl(decoded); return true
            }
        }

        try {
            // Intent.parseUri can fill in an explicit component or selector from the link.
            // Clearing both and adding BROWSABLE makes the system choose a target by action, data
            // and category, among activities whose filters accept browsable intents.
            if (scheme == "intent") {
                val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector?.let { selector ->
                    selector.addCategory(Intent.CATEGORY_BROWSABLE)
                    selector.component = null
                }
                ctx.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, url).addCategory(Intent.CATEGORY_BROWSABLE)
                ctx.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no app can handle scheme: $url")
        } catch (e: URISyntaxException) {
            Log.w(TAG, "malformed intent link: $url")
        }
        return true
    }

    /**
     * WebView calls this off the UI thread, so the blocking execute calls and sleeps below hold
     * only that worker thread. Returning null hands non-web schemes back to the WebView's own
     * loader.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        request ?: return null
        val uri = request.url ?: return null
        val scheme = uri.scheme ?: return null
        if (scheme.lowercase(Locale.ROOT) != "http" && scheme.lowercase(Locale.ROOT) != "https") return null

        // Hosts ending in that suffix start with the HTTP/1.1, Connection: close, no-gzip
        // combination. All other hosts start with the default client, then fall back to TLS 1.2
        // only, then to HTTP/1.1. Three new clients, each with its own connection pool and
        // resolver, are built for every intercepted request.
        val host = uri.host?.lowercase(Locale.ROOT).orEmpty()
        val steps = if (host.endsWith("ip138.com")) {
            listOf(
                Step("h1close", clientH1Close(), true,  true),
                Step("tls12",   clientTls12Only(), false, false),
                Step("normal",  clientNormal(),    false, false)
            )
        } else {
            listOf(
                Step("normal",  clientNormal(),    false, false),
                Step("tls12",   clientTls12Only(), false, false),
                Step("h1close", clientH1Close(),   true,  true)
            )
        }

        var lastErr: Exception? = null
        // Each step gets up to two tries. A transient error sleeps 70 ms after try 1 and 150 ms
        // after try 2, a non-transient error leaves the step at once, and 100 ms separates steps.
        // With transient errors everywhere the worst case is 3 × (70 + 150) + 2 × 100 = 860 ms of
        // sleep, on top of six network calls. An interrupted sleep is swallowed and the loop
        // carries on.
        for ((idx, step) in steps.withIndex()) {
            for (attempt in 0 until 2) {
                try {
                    Log.d(TAG, "fetch[${step.name} try=${attempt + 1}/2]: ${request.method} $uri")
                    val resp = step.client
                        .newCall(buildOkHttpRequest(request, addCloseHeader = step.addClose, noGzip = step.noGzip))
                        .execute()
                    logHandshake(resp.handshake, "resp[${step.name}]")
                    // WebResourceResponse rejects status codes from 300 to 399. A redirect that
                    // OkHttp did not follow is therefore turned into the 502 page rather than
                    // passed on.
                    if (resp.code in 300..399) { resp.close(); return errPage("Unhandled redirect: HTTP ${resp.code} ${resp.message}") }
                    // The first non-3xx response ends all loops. This includes 4xx and 5xx answers
                    // from the server, which are not retried.
                    return buildWebResponse(resp)
                } catch (e: Exception) {
                    lastErr = e
                    Log.w(TAG, "fetch err[${step.name} try=${attempt + 1}]: ${e.javaClass.simpleName}: ${e.message}")
                    Log.w(TAG, Log.getStackTraceString(e))

                    if (!isTransientNetworkError(e)) {
                        // 非瞬时：这步没戏，直接下一个传输组合
                        Log.w(TAG, "non-transient, skip retries for step=${step.name}")
                        break
                    }
                    val backoff = when (attempt) {
                        0 -> 70L
                        else -> 150L
                    }
                    try { Thread.sleep(backoff.coerceAtMost(220L)) } catch (ignored: InterruptedException) {}
                }
            }
            if (idx < steps.lastIndex) {
                try { Thread.sleep(100) } catch (ignored: InterruptedException) {}
            }
        }

        // Reached only when every step has failed. lastErr holds the last exception seen, and the
        // page lists it together with its cause chain.
        val sb = StringBuilder()
        sb.appendLine("Proxy error: ${lastErr?.javaClass?.simpleName ?: "Unknown"}: ${lastErr?.message ?: "unknown"}")
        sb.appendLine("--- cause chain ---")
        sb.append(describeThrowable(lastErr, 0))
        sb.appendLine("--- hint ---")
        sb.appendLine("Check PROXY logs above for 'secureConnectStart/secureConnectFailed'. If failed before handshake, it's a pre-TLS close.")
        Log.e(TAG, sb.toString().trim())
        return errPage(sb.toString())
    }

    /** 网络瞬时错误：握手中断 / 提前 EOF / Socket 重置 等，适合重试或换组合 */
    private fun isTransientNetworkError(e: Throwable?): Boolean {
        // Returns true as soon as the exception, or any exception in its cause chain, matches by
        // type or by lowercased message text. ConnectException counts because it is a
        // SocketException. UnknownHostException and SocketTimeoutException match neither type, so
        // unless their message or a cause matches, their step is abandoned after one try.
        if (e == null) return false
        val msg = e.message?.lowercase(Locale.ROOT).orEmpty()

        if (e is SSLHandshakeException) return true
        if (e is SocketException) return true
        if (e is EOFException) return true
        if (e is ProtocolException) return true

        // These message checks catch plain IOExceptions whose type says nothing. For example,
        // OkHttp's IOException "unexpected end of stream on …" is judged transient by its text
        // alone.
        if (msg.contains("unexpected end of stream")) return true
        if (msg.contains("end of stream")) return true
        if (msg.contains("connection closed")) return true
        if (msg.contains("reset")) return true
        if (msg.contains("eof")) return true

        val cause = e.cause
        return isTransientNetworkError(cause)
    }

    /**
     * Copies status, reason, headers and body into a WebResourceResponse. The MIME type drops its
     * parameters: text/html; charset=gbk gives mime text/html and charset GBK. A missing charset
     * defaults to UTF-8, and a missing content type to application/octet-stream.
     */
    private fun buildWebResponse(resp: okhttp3.Response): WebResourceResponse {
        val respType = resp.body?.contentType()
        val mime = respType?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
        val charset = respType?.charset(Charsets.UTF_8)?.name() ?: "utf-8"
        val status = resp.code
        // HTTP/2 responses carry no reason phrase, so resp.message is empty for them, and
        // WebResourceResponse rejects an empty phrase; defaultReason supplies one.
        val statusText = resp.message.ifBlank { defaultReason(status) }
        logHandshake(resp.handshake, "buildWebResponse")

        // Declared lengths from 1 byte up to 2 MiB (2,097,152) are read fully into memory, so that
        // response is finished before returning. Zero, unknown (-1, as with chunked bodies) and
        // larger lengths are streamed instead, which leaves the response open while the WebView
        // reads it.
        val contentLength = resp.body?.contentLength() ?: -1L
        return if (contentLength in 1..(2 * 1024 * 1024)) {
            val bytes = resp.body!!.bytes()
            // names() yields each header name once and header() returns the last value for it, so
            // repeated headers such as several Set-Cookie lines reach the WebView as a single
            // value.
            WebResourceResponse(
                mime, charset, status, statusText,
                resp.headers.names().associateWith { resp.header(it) ?: "" },
                ByteArrayInputStream(bytes)
            )
        } else {
            val stream = resp.body?.byteStream()
            WebResourceResponse(
                mime, charset, status, statusText,
                resp.headers.names().associateWith { resp.header(it) ?: "" },
                stream
            )
        }
    }

    /**
     * Plain UTF-8 text with status 502 and no headers. It is used both for a redirect that can't
     * be passed on and after every step has failed.
     */
    private fun errPage(text: String): WebResourceResponse =
        WebResourceResponse(
            "text/plain", "utf-8", 502, "Bad Gateway",
            emptyMap(),
            ByteArrayInputStream(text.toByteArray(Charsets.UTF_8))
        )

    private fun logHandshake(h: Handshake?, tag: String) {
        if (h == null) Log.d(TAG, "$tag: no TLS handshake (maybe http or pre-handshake failure)")
        else Log.d(TAG, "$tag: tls=${h.tlsVersion.javaName} cipher=${h.cipherSuite.javaName}")
    }

    /**
     * Rebuilds the WebView request for OkHttp: the URL is kept, headers are copied except those
     * filtered below, cookies come from CookieManager, User-Agent is overwritten, and the current
     * step may add extra headers.
     */
    private fun buildOkHttpRequest(
        req: WebResourceRequest,
        addCloseHeader: Boolean,
        noGzip: Boolean
    ): okhttp3.Request {
        val b = okhttp3.Request.Builder().url(req.url.toString())
        // WebView's own Cookie header is dropped and replaced by CookieManager's cookies for this
        // URL, so at most one Cookie header is sent. Conditional cache headers are dropped so the
        // server answers with a full body rather than 304.
        for ((k, v) in req.requestHeaders) if (!k.equals("Cookie", ignoreCase = true) &&
            !k.equals("If-None-Match", ignoreCase = true) &&
            !k.equals("If-Modified-Since", ignoreCase = true)) b.addHeader(k, v)
        // getCookie returns null when no cookie matches this URL, and then no Cookie header is
        // sent at all.
        val cookies = CookieManager.getInstance().getCookie(req.url.toString())
        if (cookies != null) b.addHeader("Cookie", cookies)
        // header() replaces any User-Agent copied from the WebView, so every proxied request
        // carries this fixed string.
        b.header("User-Agent", "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Mobile Safari/537.36")
        // identity asks for an uncompressed body. Only the h1close step sets this flag and the
        // Connection flag below.
        if (noGzip) b.header("Accept-Encoding", "identity")
        // Asks the server to close the socket after the response, which matches that step's
        // connection pool with no idle connections.
        if (addCloseHeader) b.header("Connection", "close")
        // The request is always sent without its original body, since WebResourceRequest exposes
        // none; methods that require a body get an empty one.
        val emptyBody = if (req.method in setOf("POST", "PUT", "PATCH", "PROPPATCH", "REPORT")) ByteArray(0).toRequestBody() else null
        // OkHttp's method() throws when a method that needs a body gets null, or when GET or HEAD
        // get a body. That is why only the listed methods receive the empty body; DELETE, for
        // example, goes out with none.
        b.method(req.method, emptyBody)
        return b.build()
    }

    /**
     * Fallback reason phrases for responses that have none. Codes not listed get "HTTP <code>", so
     * 422 becomes "HTTP 422" and the phrase is never empty.
     */
    private fun defaultReason(code: Int): String = when (code) {
        200 -> "OK"; 204 -> "No Content"; 206 -> "Partial Content"; 304 -> "Not Modified"
        301 -> "Moved Permanently"; 302 -> "Found"
        400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"
        405 -> "Method Not Allowed"; 408 -> "Request Timeout"; 409 -> "Conflict"; 410 -> "Gone"
        413 -> "Payload Too Large"; 414 -> "URI Too Long"; 415 -> "Unsupported Media Type"; 418 -> "I'm a teapot"; 429 -> "Too Many Requests"
        500 -> "Internal Server Error"; 501 -> "Not Implemented"; 502 -> "Bad Gateway"; 503 -> "Service Unavailable"; 504 -> "Gateway Timeout"
        else -> "HTTP $code"
    }

    /**
     * Renders the throwable and its causes one per line, with each level indented two more spaces.
     * For example, a SocketException with an EOFException cause gives "java.net.SocketException:
     * …" followed by "  java.io.EOFException: …". A null throwable yields an empty string, so it
     * adds nothing to the page.
     */
    private fun describeThrowable(t: Throwable?, depth: Int = 0): String {
        if (t == null) return ""
        val indent = "  ".repeat(depth)
        val line = "$indent${t::class.java.name}: ${t.message ?: ""}\n"
        return line + describeThrowable(t.cause, depth + 1)
    }
}
